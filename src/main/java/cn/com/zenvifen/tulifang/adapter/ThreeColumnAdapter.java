/*
 * Shows rows of string arrays as a striped three-column list. The first column shows the 1-based
 * position, and the other two show entry[1] and entry[2], so entry[0] is not displayed. Recycled
 * rows keep a ThreeColumnViewHolder in their tag, and alternate rows get the gray25 and white
 * backgrounds.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.zenvifen.tulifang.R;

public class ThreeColumnAdapter extends BaseAdapter {
	private Context context;
    /**
     * Public and read on every call, so a caller that changes it needs notifyDataSetChanged for
     * the list to redraw.
     */
    public ArrayList<String[]> rows;
    /**
     * The default layout is three_columns_item; a layout passed to the second constructor must
     * contain order_view, type_view and count_view.
     */
    private int layoutRes = R.layout.three_columns_item;

    public ThreeColumnAdapter(Context context, ArrayList<String[]> rows) {
        this.context = context;
        this.rows = rows;
    }
    
    public ThreeColumnAdapter(Context context, ArrayList<String[]> rows,int resourceId) {
        this.context = context;
        this.rows = rows;
        this.layoutRes = resourceId;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View rowView = null;
    	try{
    		String[] entry = (String[])getItem(position);
    		ThreeColumnViewHolder holder = null;
	        if(convertView == null){
	        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	// Inflating with parent and false takes the parent's layout parameters without
	        	// attaching the row.
	        	rowView = inflater.inflate(layoutRes, parent,false);
	        	holder=new ThreeColumnViewHolder(this);
				holder.column1 = (TextView)rowView.findViewById(R.id.order_view);
				holder.column2 = (TextView)rowView.findViewById(R.id.type_view);
				holder.column3 = (TextView)rowView.findViewById(R.id.count_view);
				rowView.setTag(holder);
	        }
	        else{
	        	rowView = convertView;
	        	holder = (ThreeColumnViewHolder)rowView.getTag();
	        }
	        // Position 0 is white, position 1 is gray, and the pattern repeats down the list.
	        if(position%2==1){
	        	rowView.setBackgroundColor(rowView.getResources().getColor(R.color.gray25));
	        }
	        else{
	        	rowView.setBackgroundColor(rowView.getResources().getColor(android.R.color.white));
	        }
	        // An entry that is null or has fewer than three elements leaves the row's texts
	        // unchanged, which on a recycled row means the earlier row's values.
	        if(entry!=null&&entry.length>=3){
	        	holder.column1.setText(""+(position+1));
	        	holder.column2.setText(entry[1]);
	        	holder.column3.setText(entry[2]);
	        }
	        return rowView;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return rowView;
    	}
    }
}
