package b5;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the shrunk Play services parcel helper: a reads a typed object behind its presence flag. */
public class c_2 {
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes a typed object behind its presence flag. */
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
