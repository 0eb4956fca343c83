/*
 * A plain pair of title and subtitle text that the tree row views display.
 */
package cn.com.zenvifen.tulifang.holder;

public class LabelItem {
	public String title;
	public String subtitle;
	
	public LabelItem(String title,String subtitle) {
		this.subtitle = subtitle;
		this.title = title;
	}
}
