/*
 * ListView that measures itself tall enough to show every row and copies that height into its
 * layout params.
 */
package cn.com.zenvifen.tulifang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NoScrollListView extends ListView
{

    public NoScrollListView(Context context)
    {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs,
        int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 重写onMeasure方法，用AT_MOST测量高度，使列表显示全部内容

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            MeasureSpec.AT_MOST);

        // The size is shifted right by two because a measure spec packs its mode into the top two
        // bits, so the size must fit in the remaining bits.
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height back requires layout params to exist, meaning the view must
        // already have them assigned, typically by a parent.
        params.height = getMeasuredHeight();

    }

}
