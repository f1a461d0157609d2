package ads.identifier;

import android.os.Parcel;

/** Stand-in for the shrunk ads parcel helper: a writes a boolean, b reads one. */
public class c_2 {
    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean b(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
