/*
 * Presents a multi-select filter with a synthetic 全部 ("all") row at position 0, followed by the
 * bad types loaded from MessageSQLiteOpenHelper.getBadTypes. The selection is held in selectedIds
 * and allSelected. FilterClickListener, which getView attaches to each row, changes that state and
 * calls notifyDataSetChanged, and getView then redraws each checkbox and background from it.
 * getSelectionText turns the selection into a label joined with ConstantsUtil.listSeparator and
 * falls back to 全部.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.common.ConstantsUtil;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;

public class BadTypeFilterAdapter extends BaseAdapter {
	private Context context;
	/**
	 * types, selectedIds and allSelected are package-visible so FilterClickListener can read and
	 * change them directly.
	 */
	List<BadTypeSelection> types;
	private final int layoutId = R.layout.bad_type_select_item;
	List<Integer> selectedIds;
	private MessageSQLiteOpenHelper filterStore;
	boolean allSelected;
	
	public BadTypeFilterAdapter(Context context){
		this.context = context;
		this.filterStore = new MessageSQLiteOpenHelper(this.context);
		this.types = new ArrayList<BadTypeSelection>();
		BadTypeSelection allType = new BadTypeSelection();
		allType.badTypeName="全部";
		// Because 全部 is inserted first, the store's type at index i appears at list position i+1.
		types.add(allType);
		this.types.addAll(this.filterStore.getBadTypes());
		this.selectedIds = new ArrayList<Integer>();
	}
	
	/**
	 * Builds the label in selectedIds order, appending the name of each type whose badType equals
	 * the id, so ids [3,1] give the name of type 3, the separator and then the name of type 1.
	 */
	public String getSelectionText(){
		String selectionText = "全部";
		if(this.allSelected){
			selectionText="全部";
		}
		else{
			StringBuilder sb = new StringBuilder();
			Iterator<Integer> it = this.selectedIds.iterator();  
			while (it.hasNext()) {  
				int id = it.next();
				Iterator<BadTypeSelection> typeIt = types.iterator();
				while(typeIt.hasNext()){
					BadTypeSelection type = typeIt.next();
					if(type.badType==id){
						sb.append(type.badTypeName).append(ConstantsUtil.listSeparator);
					}
				}
			}
			//移除最后一个分隔符
			if(sb.length()>1){
				// Removes one character, the separator appended after the last name.
				sb.deleteCharAt(sb.length()-1);
			}
			//仍然为空，就是全部
			if(sb.length()==0){
				selectionText = "全部";
			}
			else{
				selectionText = sb.toString();
			}
		}
		return selectionText;
	}

	@Override
	public int getCount() {
		return this.types.size();
	}

	@Override
	public Object getItem(int position) {
		return this.types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterViewHolder holder=null;
		View row = null;
		try{
			if(convertView==null){
		        row = LayoutInflater.from(context).inflate(layoutId, null, false);
				holder = new FilterViewHolder(this);
				holder.label = (TextView)row.findViewById(R.id.name_view);
				holder.checkBox = (CheckBox)row.findViewById(R.id.check_box);
				row.setTag(holder);
			}
			else{
				row = convertView;
				holder = (FilterViewHolder) convertView.getTag();
			}
			BadTypeSelection item = this.types.get(position);
            // isChecked is computed for every row, but row 0 is drawn from allSelected instead.
            boolean isChecked = selectedIds.contains(item.badType);
			holder.label.setText(item.badTypeName);
			if(position==0){
				if(this.allSelected){
					holder.checkBox.setChecked(true);
					row.setBackgroundResource(R.color.item_green_selector);
				}
				else{
					holder.checkBox.setChecked(false);
					row.setBackgroundResource(R.color.item_opacity_selector);
				}
			}
			else 
			if(isChecked){
				holder.checkBox.setChecked(true);
				row.setBackgroundResource(R.color.item_green_selector);
			}
			else{
				holder.checkBox.setChecked(false);
				row.setBackgroundResource(R.color.item_opacity_selector);
			}
            // Each bind installs a fresh listener that captures this position and the checked
            // state as it stands now.
            row.setOnClickListener(new FilterClickListener(this,position,isChecked,item));
 		 }
		catch(Exception ex){
			ex.printStackTrace();
		}
		return row;
	}
		
	}
