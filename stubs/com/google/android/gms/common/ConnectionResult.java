package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' ConnectionResult: statusCode, message, written to and read from a parcel in that order. */
public class ConnectionResult implements Parcelable {
    public final int statusCode;
    public final String message;

    public ConnectionResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt(), parcel.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
    }
}
