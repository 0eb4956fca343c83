/*
 * Supplies the login guide pages. Each position gets a new GuidePageFragment showing the image at
 * that index.
 */
package cn.com.zenvifen.tulifang;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

public class GuidePagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * The page count is the length of this array. The last image is the only one that
	 * GuidePageFragment makes clickable to finish the guide.
	 */
	private int[] imageResIds = {
		R.drawable.setup_pic_1,
		R.drawable.setup_pic_2,
		R.drawable.setup_pic_3,
		R.drawable.setup_pic_4,
		R.drawable.setup_pic_5
	};
	
	public GuidePagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		return GuidePageFragment.newInstance(this.imageResIds[position]);
	}
	
	@Override
	public int getCount() {
		return this.imageResIds.length;
	}

}
