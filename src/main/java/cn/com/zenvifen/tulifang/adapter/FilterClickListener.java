/*
 * Handles a tap on a BadTypeFilterAdapter row by editing the adapter's selectedIds and
 * allSelected, then calling notifyDataSetChanged to redraw. Row 0 toggles every type on or off.
 * Other rows add or remove their own badType, depending on the checked state captured when the row
 * was bound.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

import cn.com.zenvifen.tulifang.data.BadTypeSelection;

class FilterClickListener implements View.OnClickListener {
	final int position;
	final boolean wasChecked;
	final BadTypeSelection type;
	final BadTypeFilterAdapter owner;
	
	FilterClickListener(BadTypeFilterAdapter parent,int position,boolean wasChecked,BadTypeSelection type){
		this.owner = parent;
		this.position = position;
		this.wasChecked = wasChecked;
		this.type = type;
	}


	@Override
	public void onClick(View v) {
			
			if(position==0)
			{
				owner.allSelected = !owner.allSelected;
				owner.selectedIds.clear();
				if(owner.allSelected)
				{
				// Starts at 1 to skip the synthetic 全部 row.
				for(int i=1;i<owner.types.size();i++)
					owner.selectedIds.add(owner.types.get(i).badType);
				}
			}
			else
			{
				if(wasChecked)
				 {
					owner.allSelected=false;
					// Integer.valueOf makes remove drop the matching id rather than the element at
					// that index.
					owner.selectedIds.remove(Integer.valueOf(this.type.badType));
				 }
				 else
				 {
					 owner.selectedIds.add(this.type.badType);
				 }
			}
		
		owner.notifyDataSetChanged();
	}

}
