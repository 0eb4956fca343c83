/*
 * Wraps one recorded trip point and links it to the point before it. It converts the point's GPS
 * latitude and longitude with the Baidu CoordinateConverter and computes a heading from the
 * previous point to this one.
 */
package cn.com.zenvifen.tulifang.card;

import cn.com.zenvifen.tulifang.data.TripPoint;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;

import cn.com.zenvifen.common.DtLogger;

public class TrackPoint {
	private TripPoint location;
	private TrackPoint previous;
	private LatLng converted;
	private double bearing;

	CoordinateConverter converter = new CoordinateConverter();

	public TrackPoint(TripPoint location, TrackPoint previous) {
		this.location = location;
		this.previous = previous;
		try {
			converter.from(CoordType.GPS);
			converter.coord(new LatLng(location.lt, location.lg));
			// If conversion throws, converted stays null.
			this.converted = converter.convert();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (previous == null) {
			// A first point has nothing to head from, so its bearing is 0.
			bearing = 0;
		} else {
			GeoPoint from = new GeoPoint(this, previous.getLocation().lt, previous.getLocation().lg);
			GeoPoint to = new GeoPoint(this, location.lt, location.lg);
			bearing = computeBearing(from, to);
		}
	}

	private double computeBearing(GeoPoint from, GeoPoint to) {
		// atan2 of the latitude change over the cosine-scaled longitude change gives degrees
		// counterclockwise from east. Subtracting 90 measures from north instead: due north gives
		// 0, due east gives -90 and due west gives 90.
		double angle = Math.atan2(to.lat - from.lat, Math.cos(Math.PI / 180 * from.lat) * (to.lng - from.lng));
		DtLogger.debug("CarHistoryLocItem", "pt1" + from.toString() + "; pt2" + to.toString() + "=> inRads=" + (-90 + Math.toDegrees(angle)));
		return -90 + Math.toDegrees(angle);
	}

	public TripPoint getLocation() {
		return location;
	}

	public LatLng getConverted() {
		return converted;
	}

	public double getBearing() {
		return bearing;
	}
}
