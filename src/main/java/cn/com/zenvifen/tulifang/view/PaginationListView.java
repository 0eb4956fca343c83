/*
 * Infinite-scroll ListView: it listens to its own scroll events, records the last visible position
 * and item count, and when scrolling stops at the end it calls the LoadMoreListener once until
 * resetLoading is called; setIsShowAll(true) removes the footer and stops further loads.
 */
package cn.com.zenvifen.tulifang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.zenvifen.tulifang.R;

public class PaginationListView extends ListView implements android.widget.AbsListView.OnScrollListener
{
    private LoadMoreListener loadListener;
    private View footerView;

    /**
     * Snapshot from the latest onScroll, compared on idle to detect reaching the end.
     */
    int totalItemCount = 0;
    int lastVisibleItem = 0;
    /**
     * Guards against repeat requests while a page is in flight; stays true until resetLoading.
     */
    boolean loading = false;
    /**
     * Starts true, so no load fires until setIsShowAll(false) is called.
     */
    public boolean showAll = true;

    public PaginationListView(Context context)
    {
        super(context);
        initFooter(context);
    }

    public PaginationListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFooter(context);
    }

    public PaginationListView(Context context, AttributeSet attrs,
        int defStyle)
    {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    private void initFooter(Context context)
    {
        footerView = LayoutInflater.from(context).inflate(R.layout.pagination_footer, null);
        addFooterView(footerView);
        this.setOnScrollListener(this);
    }

    public void resetLoading()
    {
        loading = false;
        invalidate();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
        int visibleItemCount, int totalItemCount)
    {
        // Exclusive end index: with first 10, visible 5 and total 15, this gives 15, equal to the
        // total, meaning the last row (the footer counts) is on screen.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE)
        {
            // loading is set before the callback so a second idle event cannot request the same
            // page; the listener must be set before showAll turns false, or this call throws.
            if (!showAll && !loading)
            {
                loading = true;
                loadListener.onLoadMore();
            }
        }
    }

    public void setIsShowAll(boolean isShowAll)
    {
        // The footer is only removed here; passing false later does not add it back.
        if (isShowAll && footerView != null && this.getFooterViewsCount() != 0)
        {
            try
            {
                this.removeFooterView(footerView);
            } catch (Exception e)
            {
            }
        }
        showAll = isShowAll;
        invalidate();
    }

    public void setOnLoadListener(LoadMoreListener loadListener)
    {
        this.loadListener = loadListener;
    }
}
