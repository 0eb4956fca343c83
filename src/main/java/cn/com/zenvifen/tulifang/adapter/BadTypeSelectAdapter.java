/*
 * Lists bad types with checkboxes, where newsSelected==1 marks an item as selected, and keeps the
 * selection between one and seven items. The constructor counts the items already selected into
 * selectedCount. toggleSelection flips one item's newsSelected, updates that row's checkbox and
 * background through its SelectViewHolder and adjusts the count, and it shows a toast instead when
 * a limit would be crossed. getView redraws rows from newsSelected, so the selection lives in the
 * shared BadTypeSelection objects.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;

public class BadTypeSelectAdapter extends BaseAdapter{
	private Context context;
	private List<BadTypeSelection> items;
	private final int layoutId = R.layout.bad_type_select_item;
	/**
	 * Holds the number of items with newsSelected==1 and is kept in step by toggleSelection.
	 */
	private int selectedCount=0;
	public BadTypeSelectAdapter(Context context,List<BadTypeSelection> items){
		this.context = context;
		this.items = items;
        Iterator<BadTypeSelection> it = items.iterator();  
        while (it.hasNext()) {  
           BadTypeSelection type = it.next();
           // Any value other than 1 counts as unselected.
           if(type.newsSelected==1)
        	   selectedCount++;
        }  
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectViewHolder holder=null;
		View row = null;
		try{
			if(convertView==null){
				row = LayoutInflater.from(context).inflate(layoutId, null, false);
				holder = new SelectViewHolder(this);
				// toggleSelection changes the background of this container, while getView sets it
				// on the row root.
				holder.container = (RelativeLayout)row.findViewById(R.id.bt_item_container);
				holder.label = (TextView)row.findViewById(R.id.name_view);
				holder.checkBox = (CheckBox)row.findViewById(R.id.check_box);
				row.setTag(holder);
			}
			else{
				row = convertView;
				holder = (SelectViewHolder)convertView.getTag();
			}
			
			BadTypeSelection item = items.get(position);
			if(item.newsSelected==1){
				holder.checkBox.setChecked(true);
				row.setBackgroundResource(R.color.item_green_selector);
			}
			else{
				holder.checkBox.setChecked(false);
				row.setBackgroundResource(R.color.item_opacity_selector);
			}
			holder.label.setText(item.badTypeName);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return row;
	}
	
	// 切换选中状态：至少保留一项，最多选择七项
	public void toggleSelection(View view,int position){
		// view must be a row made by getView, since its tag supplies the holder.
		SelectViewHolder holder = (SelectViewHolder)view.getTag();
		BadTypeSelection type = items.get(position);
		if(type.newsSelected==1){
			// A deselect happens only while more than one item is selected; with exactly one, the
			// toast 最少选择一项 (select at least one) is shown instead.
			if(selectedCount>1){
				holder.checkBox.setChecked(false);
				holder.container.setBackgroundResource(R.color.item_opacity_selector);
				selectedCount--;
				type.newsSelected=0;
			}
			else{
				DtLogger.showLongToast(context,"最少选择一项");
			}
		}
		else{
			// With seven already selected, tapping an unselected row shows 最多选择七项 (at most seven)
			// and changes nothing.
			if(selectedCount<7){
				holder.checkBox.setChecked(true);
				holder.container.setBackgroundResource(R.color.item_green_selector);
				selectedCount++;
				type.newsSelected=1;
			}
			else{
				DtLogger.showLongToast(context,"最多选择七项");
			}
		}
	}
}
