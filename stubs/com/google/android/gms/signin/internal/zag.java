package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import signin.SignInResponseCreator;

/** Stand-in for Play services' sign-in response: granted scopes (field 1) and a token (field 2), as a safe parcel. */
public class zag implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zag> CREATOR = new SignInResponseCreator();

    public final List<String> scopes;
    public final String token;

    public zag(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = header(parcel, d4.SafeParcelReader.OBJECT_HEADER);
        if (scopes != null) field(parcel, 1, () -> parcel.writeStringList(scopes));
        if (token != null) field(parcel, 2, () -> parcel.writeString(token));
        finish(parcel, start);
    }

    private static int header(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void field(Parcel parcel, int id, Runnable write) {
        int start = header(parcel, id);
        write.run();
        finish(parcel, start);
    }
}
