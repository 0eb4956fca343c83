/*
 * Supplies a ListView with MapPoint rows, each showing the point's name beside an image whose
 * drawable resource id comes from the point's count. A new RelativeLayout is inflated when no
 * convertView is offered and reused otherwise, and both views are looked up again on every bind.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.view.model.MapPoint;

import java.util.ArrayList;

public class ImageTextAdapter extends BaseAdapter {

    private final int layoutRes = R.layout.image_text_row;
    private ArrayList<MapPoint> items;
    private Context context;

    public ImageTextAdapter(Context context, ArrayList<MapPoint> items){
        this.context=context;
        // Keeps the caller's list, not a copy.
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not stable keys.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout row=null;
        try {
            MapPoint item = (MapPoint)getItem(position);
            if (convertView==null) {
                row=new RelativeLayout(context);
                LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(layoutRes, row, true);
            } else {
                row = (RelativeLayout)convertView;

            }
            if (item!=null) {
                TextView nameView = (TextView)row.findViewById(R.id.img_text);
                ImageView imageView = (ImageView)row.findViewById(R.id.img_view);
                nameView.setText(item.getName());
                // A count that is not a drawable id makes getDrawable throw; the catch prints it
                // and the row keeps whatever it showed before.
                imageView.setImageDrawable(row.getResources().getDrawable(item.getCount()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return row;
    }
}
