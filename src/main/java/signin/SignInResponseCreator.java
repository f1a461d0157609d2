package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import d4.SafeParcelReader;

import java.util.ArrayList;

public final class SignInResponseCreator implements Parcelable.Creator {
   @Override // android.os.Parcelable.Creator
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.z(parcel);
      ArrayList<String> arrayList = null;
      String str = null;
      // Field 1 is a string list and field 2 a string. Other field ids are skipped, so unknown
      // fields do not break reading.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.s(parcel);
         int fieldId = SafeParcelReader.m(header);
         if (fieldId == 1) {
            arrayList = SafeParcelReader.i(parcel, header);
         } else if (fieldId != 2) {
            SafeParcelReader.y(parcel, header);
         } else {
            str = SafeParcelReader.g(parcel, header);
         }
      }
      SafeParcelReader.l(parcel, end);
      // Fields absent from the parcel stay null.
      return new zag(arrayList, str);
   }

   @Override // android.os.Parcelable.Creator
   public final Object[] newArray(int size) {
      return new zag[size];
   }
}
