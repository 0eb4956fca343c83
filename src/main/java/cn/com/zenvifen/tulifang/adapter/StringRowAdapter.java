/*
 * Shows rows of strings as a striped table of four or five columns, taking each row's columns from
 * array index 1 onward. Backgrounds alternate by position, and the fifth column appears only for
 * arrays longer than five.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;

import java.util.ArrayList;

public class StringRowAdapter extends BaseAdapter {
	private final int layoutId = R.layout.string_row_item;
	
	private Context context;
	
	private ArrayList<String[]> rows;
	

	public StringRowAdapter(Context context, ArrayList<String[]> rows) {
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
		RelativeLayout layout = null;
		
		try {
			String[] item = (String[]) getItem(position);
			
			if (convertView == null) {
				layout = new RelativeLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (RelativeLayout) convertView;
			}
			// Odd positions get light gray and even ones white: positions 0 and 2 are white, 1 and
			// 3 are gray. Both branches set a colour, so a recycled row never keeps the wrong
			// stripe.
			if (position % 2 == 1) {
				Resources resources = layout.getResources();
				layout.setBackgroundColor(resources.getColor(R.color.light_gray));
			} else {
				layout.setBackgroundColor(layout.getResources().getColor(android.R.color.white));
			}
			// Index 0 is never shown, and a row needs at least indices 1 to 4. Null or shorter
			// rows skip the text update.
			if (item != null && item.length >= 5) {
				TextView column1View = (TextView) layout.findViewById(R.id.row_column_1);
	            TextView column2View = (TextView) layout.findViewById(R.id.row_column_2);
	            TextView column3View = (TextView) layout.findViewById(R.id.row_column_3);
	            TextView column4View = (TextView) layout.findViewById(R.id.row_column_4);
	            TextView column5View = (TextView) layout.findViewById(R.id.row_column_5);
	          
	            column1View.setText(item[1]);
	            column2View.setText(item[2]);
	            column3View.setText(item[3]);
	            column4View.setText(item[4]);
	            // A length-5 array fills four columns and hides the fifth with GONE, so the row
	            // reflows. A length-6 array also shows item[5]. Entries past index 5 are ignored.
	            if (item.length > 5) {
	            	column5View.setVisibility(View.VISIBLE);
	            	column5View.setText(item[5]);
	            } else {
	            	column5View.setVisibility(View.GONE);
	            }
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
        return layout;
    }
}
