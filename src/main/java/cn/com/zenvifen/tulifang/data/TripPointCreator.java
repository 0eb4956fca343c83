/*
 * Creator that rebuilds a TripPoint through its no-arg constructor and then assigns each field
 * from the parcel in write order.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TripPointCreator implements Parcelable.Creator<TripPoint> {
    public TripPoint createFromParcel(Parcel in) {
        TripPoint p = new TripPoint();
        p.carId = in.readString();
        p.carNo = in.readString();
        p.lat = in.readDouble();
        p.lng = in.readDouble();
        p.lt = in.readDouble();
        p.lg = in.readDouble();
        // The float values read here are auto-boxed into Float, so tm and speed are non-null after
        // unparceling.
        p.tm = in.readFloat();
        p.speed = in.readFloat();
        p.rev = in.readString();
        p.time = in.readLong();
        p.maxSpd = in.readString();
        p.avgSpd = in.readString();
        p.totalMileage = in.readString();
        p.startAddr = in.readString();
        p.endAddr = in.readString();
        return p;
    }

    /**
     * Allocates an empty typed array of the requested size for Parcel bulk reads.
     */
    public TripPoint[] newArray(int size) {
        return new TripPoint[size];
    }
}
