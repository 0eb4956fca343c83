/*
 * Splits a ranked list of bad-type counts into at most ten visible rows plus a 更多 ("more") row
 * whose count totals the rest, and keeps that overflow in hiddenItems. getView draws each shown
 * row with its 1-based rank, a count string built from countTextRes and a color bar taken from
 * TLFApplication.badTypeColors. openDetail sends a tapped row either to BadReportActivity or, for
 * the 更多 row, to BadReportMoreActivity together with hiddenItems and sortType. When all counts add
 * up to zero, the shown list is a single zero 更多 row and every item moves to the hidden list.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.BadReportActivity;
import cn.com.zenvifen.tulifang.BadReportMoreActivity;
import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.TLFApplication;
import cn.com.zenvifen.tulifang.data.BadTypeItem;

import java.util.ArrayList;

public class BadReportSummaryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BadTypeItem> shownItems;
	private ArrayList<BadTypeItem> hiddenItems;
	private final int layoutId = R.layout.bad_type_count_item;
    /**
     * With 10 or fewer items all of them are shown directly; with 11 or more the first 10 are
     * shown and a 更多 row is appended, giving 11 rows.
     */
    public final int maxShown = 10;
    /**
     * countTextRes is a string resource used as a format with the item count as its argument;
     * sortType is only passed on to the 更多 detail screen.
     */
    private int countTextRes;
	private int sortType;

	public BadReportSummaryAdapter(Context context,ArrayList<BadTypeItem> items,int countTextRes, int sortType){
		this.context = context;
		this.shownItems = new ArrayList<BadTypeItem>();
		this.hiddenItems = new ArrayList<BadTypeItem>();
		this.countTextRes = countTextRes;
		this.sortType = sortType; 
		// totalCount sums every item's count, shown or hidden, and is used only to detect empty
		// data below.
		int totalCount = 0;
		// For 13 items, indexes 0 to 9 are shown and 10 to 12 become hidden; the 更多 row gets their
		// summed count, and break ends the loop at the first overflow index.
		for(int i=0;i<items.size();i++){
			if(i<maxShown){
				shownItems.add(items.get(i));
				totalCount += items.get(i).count;
			}
			else{
				hiddenItems.addAll(items.subList(i, items.size()));
				int sum = 0;
			    for (BadTypeItem item:items.subList(i, items.size())) {
			         sum = sum+item.count;
				}
			    totalCount += sum;
				BadTypeItem moreItem = new BadTypeItem();
				moreItem.badTypeName="更多";
				moreItem.count = sum;
				this.shownItems.add(moreItem);
				break;
			}
		}
		//空数据，只显示"更多"，数量为0，全部项目放入更多列表
		if (totalCount == 0){
			// An empty items list also reaches this branch and leaves one zero 更多 row with an
			// empty hidden list.
			shownItems.clear();
			hiddenItems.clear();			
			BadTypeItem moreItem = new BadTypeItem();
			moreItem.badTypeName="更多";
			moreItem.count=0;
			shownItems.add(moreItem);
			hiddenItems.addAll(items.subList(0, items.size()));
		}
	}
	
	public ArrayList<BadTypeItem> getShownItems(){
		//空数据，不需要放入详情列表
		if (1 == shownItems.size() && 0 == shownItems.get(0).count){
			return new ArrayList<BadTypeItem>();
		}
		return this.shownItems;
	}
	
	public void openDetail(Intent intent,View v,int position){
		// The caller supplies the intent and any extras; only the 更多 row created in the
		// constructor adds the hidden items under DATA/STR_MORE plus sortType, and other rows go
		// to BadReportActivity.
		if(shownItems.get(position).badTypeName=="更多"){
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("STR_MORE", hiddenItems);
			intent.putExtra("DATA", bundle);
			intent.putExtra("sortType", sortType);
			intent.setClass(this.context, BadReportMoreActivity.class);
		}
		else{
			intent.setClass(this.context, BadReportActivity.class);
		}
		this.context.startActivity(intent);
	}
	
	public ArrayList<BadTypeItem> getHiddenItems(){
		return this.hiddenItems;
	}

	@Override
	public int getCount() {
		return shownItems.size();
	}

	@Override
	public Object getItem(int index) {
		return shownItems.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SummaryViewHolder holder=null;
		View row = null;
		try{
		if(convertView==null)
		{
			row = LayoutInflater.from(context).inflate(layoutId, null, false);
			holder = new SummaryViewHolder(this);
			holder.indexView = (TextView)row.findViewById(R.id.order_view);
			holder.typeView = (TextView)row.findViewById(R.id.type_view);
			holder.countView = (TextView)row.findViewById(R.id.count_view);
			holder.colorBar = row.findViewById(R.id.color_bar);
			row.setTag(holder);
		}
		else
		{
			row = convertView;
			holder = (SummaryViewHolder)convertView.getTag();
		}
		BadTypeItem item =this.shownItems.get(position);
		// The rank is position+1, so the first row shows 1 and a 更多 row in eleventh place shows
		// 11.
		holder.indexView.setText(Integer.toString(position+1));

		holder.countView.setText(context.getResources().getString(countTextRes, item.count));
		holder.colorBar.setVisibility(View.VISIBLE);
		
		
		if(item.badTypeName=="更多"){
			holder.typeView.setText("更多");
			// The 更多 row uses the color at index 0, while other rows look up their color by their
			// own badType value.
			holder.colorBar.setBackgroundColor(TLFApplication.badTypeColors.get(0));
		}
		else{
			holder.typeView.setText(item.badTypeName);
			holder.colorBar.setBackgroundColor(TLFApplication.badTypeColors.get(item.badType));
		}
		}
		catch(Exception ex){
			// Errors are printed and the row is returned as far as it got, which is null if
			// inflation itself failed.
			ex.printStackTrace();
		}
		return row;
	}


}
