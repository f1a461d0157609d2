package d4;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * Stand-in for the shrunk safe-parcel reader. An object starts with a header of field id 20293 and
 * its size; each field is a header (id in the low 16 bits, size in the high 16 bits, or 0xFFFF and
 * an int size after it) followed by its data.
 */
public class SafeParcelReader {
    public static final int OBJECT_HEADER = 20293;

    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    /** readHeader */
    public static int s(Parcel parcel) {
        return parcel.readInt();
    }

    /** getFieldId */
    public static int m(int header) {
        return header & 0xFFFF;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >> 16) & 0xFFFF;
    }

    /** validateObjectHeader: the end position of the object */
    public static int z(Parcel parcel) {
        int header = s(parcel);
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (m(header) != OBJECT_HEADER) throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new ParseException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    /** createString */
    public static String g(Parcel parcel, int header) {
        int size = size(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    /** createStringList */
    public static ArrayList<String> i(Parcel parcel, int header) {
        int size = size(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(position + size);
        return value;
    }

    /** skipUnknownField */
    public static void y(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** ensureAtEnd */
    public static void l(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new ParseException("Overread allowed size end=" + end);
    }
}
