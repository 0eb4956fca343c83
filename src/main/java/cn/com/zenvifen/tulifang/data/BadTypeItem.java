/*
 * Bad-type entry holding a type code, a name and a count, made Parcelable so Android can pass it
 * between components. Its CREATOR hands unparceling to BadTypeItemCreator, which calls the
 * protected Parcel constructor.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BadTypeItem implements Parcelable {
    public int badType;
    public String badTypeName;
    public int count;

    public BadTypeItem(){

    }

    /**
     * Reads badType, badTypeName and count in the same order writeToParcel writes them; changing
     * one order without the other corrupts unparceled items.
     */
    protected BadTypeItem(Parcel in) {
        badType = in.readInt();
        badTypeName = in.readString();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(badType);
        dest.writeString(badTypeName);
        dest.writeInt(count);
    }

    public static final Creator<BadTypeItem> CREATOR = new BadTypeItemCreator();
}
