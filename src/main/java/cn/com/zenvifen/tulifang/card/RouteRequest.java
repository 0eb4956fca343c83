package cn.com.zenvifen.tulifang.card;

import cn.com.zenvifen.tulifang.view.model.MapPoint;

public class RouteRequest {
	private MapPoint start;
	private MapPoint end;
	private MapPoint extra;

	/**
	 * extra stays null here, so getExtra returns null for requests built this way.
	 */
	public RouteRequest(String lat, String lon) {
		start = new MapPoint(lat);
		end = new MapPoint(lon);
	}

	public RouteRequest(String lat, String lon, int count, boolean enable) {
		start = new MapPoint(lat);
		end = new MapPoint(lon);
		// extra carries only the count and the enabled flag.
		extra = new MapPoint("");
		extra.setCount(count);
		extra.setSelected(enable);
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
