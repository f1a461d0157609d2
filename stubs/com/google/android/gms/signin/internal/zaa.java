package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' sign-in auth result: status, resolutionCount, written to and read from a parcel in that order. */
public class zaa implements Parcelable {
    public final int status;
    public final int resolutionCount;

    public zaa(int status, int resolutionCount) {
        this.status = status;
        this.resolutionCount = resolutionCount;
    }

    public static final Parcelable.Creator<zaa> CREATOR = new Parcelable.Creator<zaa>() {
        @Override
        public zaa createFromParcel(Parcel parcel) {
            return new zaa(parcel.readInt(), parcel.readInt());
        }

        @Override
        public zaa[] newArray(int size) {
            return new zaa[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeInt(resolutionCount);
    }
}
