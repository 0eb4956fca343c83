package cn.com.zenvifen.tulifang.card;

/**
 * A latitude/longitude pair of a track point, for the bearing between two points.
 */
class GeoPoint {
	final TrackPoint point;
	final double lat;
	final double lng;

	GeoPoint(TrackPoint point, double lat, double lng) {
		this.point = point;
		this.lat = lat;
		this.lng = lng;
	}

	@Override
	public String toString() {
		return "(" + lat + "," + lng + ")";
	}
}
