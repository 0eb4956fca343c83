/*
 * Holds a start and an end MapPoint built from two strings. The four-argument form adds an extra
 * point that carries icon data, and only end can be replaced later.
 */
package cn.com.zenvifen.tulifang.card;

import cn.com.zenvifen.tulifang.view.model.MapPoint;

public class RouteRequest {
	private MapPoint start;
	private MapPoint end;
	private MapPoint extra;

	/**
	 * extra is left null here, so getExtra() returns null.
	 */
	public RouteRequest(String label, String value) {
		start = new MapPoint(label);
		end = new MapPoint(value);
	}

	public RouteRequest(String label, String value, int iconId, boolean showIcon) {
		start = new MapPoint(label);
		end = new MapPoint(value);
		// extra carries only the icon (as its count) and whether it shows (as selected).
		extra = new MapPoint("");
		extra.setCount(iconId);
		extra.setSelected(showIcon);
	}

	public MapPoint getStart() {
		return start;
	}

	public void setEnd(MapPoint end) {
		this.end = end;
	}

	public MapPoint getEnd() {
		return end;
	}

	public MapPoint getExtra() {
		return extra;
	}

}
