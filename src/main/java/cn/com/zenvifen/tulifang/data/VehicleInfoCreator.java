/*
 * Creator that rebuilds a VehicleInfo from a parcel by starting with the no-arg constructor and
 * then assigning each field in the order writeToParcel wrote it.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VehicleInfoCreator implements Parcelable.Creator<VehicleInfo> {
    public VehicleInfo createFromParcel(Parcel in) {
        VehicleInfo p = new VehicleInfo();

        p.addr = in.readString();
        p.carId = in.readInt();
        // carNo is inherited from VehicleBase but is parceled here, in the same position as in
        // writeToParcel.
        p.carNo = in.readString();
        p.credential = in.readString();
        p.dir = in.readFloat();
        p.driName = in.readString();
        p.gprs = in.readString();
        p.simNo = in.readString();
        p.institu = in.readString();
        p.lat = in.readString();
        p.lng = in.readString();
        p.lg = in.readDouble();
        p.lt = in.readDouble();
        p.mileage = in.readFloat();
        p.pos = in.readString();
        p.rev = in.readString();
        p.runt = in.readString();
        p.speed = in.readFloat();
        p.state = in.readInt();
        p.sts = in.readString();
        p.terId = in.readString();
        p.time = in.readLong();

        p.companyName = in.readString();
        p.orgId = in.readInt();
        // selfNo is read after orgId to mirror writeToParcel; moving it would shift every later
        // read.
        p.selfNo = in.readString();

        p.isSelected = in.readInt();
        p.isFav = in.readInt();
        p.retAlarm = in.readString();
        p.AlarmNames = in.readString();
        return p;
    }

    public VehicleInfo[] newArray(int size) {
        return new VehicleInfo[size];
    }
}
