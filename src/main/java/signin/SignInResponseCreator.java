/*
 * Parcelable creator that rebuilds a zag from a SafeParcel-encoded parcel. It reads field headers
 * up to the object's end position, taking field 1 as a string list and field 2 as a string and
 * skipping every other id. It then checks that reading stopped exactly at that end.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInResponseCreator implements Parcelable.Creator {
   @Override // android.os.Parcelable.Creator
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Fields that are absent from the parcel stay null in the zag that is built.
      ArrayList<String> scopes = null;
      String token = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId == 1) {
            scopes = SafeParcelReader.createStringList(parcel, header);
         } else if (fieldId != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            token = SafeParcelReader.createString(parcel, header);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zag(scopes, token);
   }

   @Override // android.os.Parcelable.Creator
   public final Object[] newArray(int size) {
      return new zag[size];
   }
}
