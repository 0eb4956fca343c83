/*
 * Vehicle snapshot with identity, position, speed, driver, company and int flag fields, made
 * Parcelable so Android can pass it between components. writeToParcel and VehicleInfoCreator
 * together fix the parcel layout field by field, and the inherited carNo and selfNo are part of
 * that layout. getStateInfo maps the int state to a CarStatus.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;
import cn.com.zenvifen.tulifang.common.CarStatus;

public class VehicleInfo extends VehicleBase implements Parcelable {
    public String addr;
    public int carId;

    public String credential;
    public float dir;
    public String driName;
    public String gprs;
    public String simNo;
    public String institu;

    /**
     * lat and lng are Strings, kept apart from the double lg and lt; both pairs are parceled.
     */
    public String lat;
    public String lng;
    public double lg;
    public double lt;

    public float mileage;
    public String pos;
    public String rev;
    public String runt;
    public float speed;

    public int state;

    public String sts;
    public String terId;
    public long time;

    public String companyName;
    public int orgId;

    public int isSelected;

    public int isFav;

    public String retAlarm;

    public String AlarmNames;



    public VehicleInfo(){
    }

    /**
     * Delegates the int state to CarStatus.fromCode; state is its only input.
     */
    public CarStatus getStateInfo(){
        return CarStatus.fromCode(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match VehicleInfoCreator.createFromParcel exactly. The inherited selfNo goes
     * after orgId, not next to carNo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeInt(carId);
        dest.writeString(carNo);
        dest.writeString(credential);
        dest.writeFloat(dir);
        dest.writeString(driName);
        dest.writeString(gprs);
        dest.writeString(simNo);
        dest.writeString(institu);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeDouble(lg);
        dest.writeDouble(lt);
        dest.writeFloat(mileage);
        dest.writeString(pos);
        dest.writeString(rev);
        dest.writeString(runt);
        dest.writeFloat(speed);
        dest.writeInt(state);
        dest.writeString(sts);
        dest.writeString(terId);
        dest.writeLong(time);
        dest.writeString(companyName);
        dest.writeInt(orgId);
        dest.writeString(selfNo);

        dest.writeInt(isSelected);
        dest.writeInt(isFav);
        dest.writeString(retAlarm);
        dest.writeString(AlarmNames);
    }

    public static final Creator<VehicleInfo> CREATOR = new VehicleInfoCreator();
}
