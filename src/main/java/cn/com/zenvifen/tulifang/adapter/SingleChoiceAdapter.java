/*
 * Shows MapPoint rows as radio buttons, using each point's position field as a selected flag where
 * 1 means chosen. selectItem sets the flag on one point, clears it on all others and refreshes,
 * and getView checks each button from the flag.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.view.model.MapPoint;

import java.util.ArrayList;

public class SingleChoiceAdapter extends BaseAdapter {
    private final int layoutRes = R.layout.list_choice_row;
    private ArrayList<MapPoint> items;
    private Context context;

    public SingleChoiceAdapter(Context context, ArrayList<MapPoint> items){
        this.context=context;
        this.items=items;
    }
    /**
     * For example, flags 0,1,0 with selectItem(2) become 0,0,1. When the chosen point already
     * holds 1, the others are left unchanged and only the refresh runs; an index outside the list
     * throws.
     */
    public void selectItem(int index){
        if (items.get(index).getPosition() != 1) {
            items.get(index).setPosition(1);
            for (int n = 0; n < items.size(); n++) {
                if (n != index)
                    items.get(n).setPosition(0);
            }
        }
        this.notifyDataSetChanged();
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
            if (item != null) {
                RadioButton radioButton=(RadioButton)row.findViewById(R.id.set_location);
                radioButton.setText(new StringBuilder(item.getName()));
                // Both states are set explicitly because a reused row may carry the check of the
                // point it showed before; any value other than 1 counts as unchosen.
                if (1==item.getPosition())
                    radioButton.setChecked(true);
                else
                    radioButton.setChecked(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return row;
    }
}
