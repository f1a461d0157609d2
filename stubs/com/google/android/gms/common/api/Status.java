package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' Status: statusCode, statusMessage, written to and read from a parcel in that order. */
public class Status implements Parcelable {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt(), parcel.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(statusMessage);
    }
}
