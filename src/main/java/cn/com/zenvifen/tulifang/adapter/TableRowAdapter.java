/*
 * Shows rows of string arrays as a striped five-column table in table_item. Column 1 shows the
 * 1-based position, and columns 2 to 5 show entry[1] to entry[4], so entry[0] is not displayed.
 * Recycled rows keep their TableRowViewHolder in the tag. Odd positions get the gray25 background
 * and even positions white.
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

public class TableRowAdapter extends BaseAdapter {
	private Context context;
    /**
     * Public and read on every call, so a caller that changes it needs notifyDataSetChanged for
     * the list to redraw.
     */
    public ArrayList<String[]> rows;

    public TableRowAdapter(Context context, ArrayList<String[]> rows) {
        this.context = context;
        this.rows = rows;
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
    		TableRowViewHolder holder = null;
	        if(convertView == null){
	        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	// Inflating with parent and false takes the parent's layout parameters without
	        	// attaching the row.
	        	rowView = inflater.inflate(R.layout.table_item, parent,false);
	        	holder=new TableRowViewHolder(this);
				holder.column1 = (TextView)rowView.findViewById(R.id.order_view);
				holder.column2 = (TextView)rowView.findViewById(R.id.type_view);
				holder.column3 = (TextView)rowView.findViewById(R.id.count_view);
				holder.column4 = (TextView)rowView.findViewById(R.id.file_no_view);
				holder.column5 = (TextView)rowView.findViewById(R.id.table_time_view);
				rowView.setTag(holder);
	        }
	        else{
	        	rowView = convertView;
	        	holder = (TableRowViewHolder)rowView.getTag();
	        }
	        // Position 0 is white, position 1 is gray, position 2 is white again, and so on.
	        if(position%2==1){
	        	rowView.setBackgroundColor(rowView.getResources().getColor(R.color.gray25));
	        }
	        else{
	        	rowView.setBackgroundColor(rowView.getResources().getColor(android.R.color.white));
	        }
	        // An entry that is null or has fewer than five elements leaves the row's texts as they
	        // were, which on a recycled row means the earlier row's values.
	        if(entry!=null&&entry.length>=5){
	        	holder.column1.setText(""+(position+1));
	        	holder.column2.setText(entry[1]);
	        	holder.column3.setText(entry[2]);
	        	holder.column4.setText(entry[3]);
	        	holder.column5.setText(entry[4]);
	        }
	        return rowView;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		return rowView;
    	}
    }
}
