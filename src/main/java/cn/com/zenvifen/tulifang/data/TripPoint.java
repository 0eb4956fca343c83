/*
 * One trip point that Android can parcel, holding position, boxed Float tm and speed, rev, time
 * and summary strings. writeToParcel writes the fields and TripPointCreator reads them back one by
 * one, so the two must keep the same field order.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TripPoint extends BaseModel implements Parcelable {
    public String carId;
    public String carNo;
    public double lat;
    public double lng;
    public double lt;
    public double lg;
    /**
     * tm and speed are boxed Floats, unlike the primitive fields around them.
     */
    public Float tm;
    public Float speed;
    public String rev;
    public long time;

    public String maxSpd;
    public String avgSpd;
    public String totalMileage;

    public String startAddr;
    public String endAddr;

    public TripPoint(){
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // describes the point by its (lt, lg) location.
    @Override
    public String toString() {
        // With lt 30.5 and lg 120.25 this returns "(30.5, 120.25)"; lat and lng are not used.
        return "(" + lt + ", " + lg + ")";
    }

    /**
     * Writes fields in a fixed order that TripPointCreator.createFromParcel reads back; a new
     * field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(carNo);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(lt);
        dest.writeDouble(lg);
        // tm and speed are auto-unboxed to float here, so both must be non-null or a
        // NullPointerException is thrown.
        dest.writeFloat(tm);
        dest.writeFloat(speed);
        dest.writeString(rev);
        dest.writeLong(time);
        dest.writeString(maxSpd);
        dest.writeString(avgSpd);
        dest.writeString(totalMileage);
        dest.writeString(startAddr);
        dest.writeString(endAddr);
    }

    public static final Creator<TripPoint> CREATOR = new TripPointCreator();
}
