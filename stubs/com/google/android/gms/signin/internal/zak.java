package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' resolve-account response: version, accountName, written to and read from a parcel in that order. */
public class zak implements Parcelable {
    public final int version;
    public final String accountName;

    public zak(int version, String accountName) {
        this.version = version;
        this.accountName = accountName;
    }

    public static final Parcelable.Creator<zak> CREATOR = new Parcelable.Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel parcel) {
            return new zak(parcel.readInt(), parcel.readString());
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeString(accountName);
    }
}
