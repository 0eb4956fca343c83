/*
 * Package-private Parcelable.Creator for BadTypeItem that rebuilds each item through its protected
 * Parcel constructor and allocates typed arrays.
 */
package cn.com.zenvifen.tulifang.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BadTypeItemCreator implements Parcelable.Creator<BadTypeItem> {
    public BadTypeItem createFromParcel(Parcel in) {
        return new BadTypeItem(in);
    }

    public BadTypeItem[] newArray(int size) {
        return new BadTypeItem[size];
    }
}
