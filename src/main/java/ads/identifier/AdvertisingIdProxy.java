/*
 * Each service call builds a token-stamped request and transacts it under a fixed code: 1 for the
 * id string, and 2 and 6 for booleans read back through zzc.zzb. It then reads one value from the
 * reply and recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zzc;
import com.google.android.gms.internal.ads_identifier.zzf;

public final class AdvertisingIdProxy extends AdvertisingIdBase implements zzf {
   AdvertisingIdProxy(IBinder remote) {
      super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final String zzc() throws RemoteException {
      Parcel data = this.newRequestParcel();

      // transactAndRead has already recycled the request, so reusing data for the reply keeps the
      // spent parcel out of reach.
      data = this.transactAndRead(1, data);

      String adId = data.readString();
      data.recycle();

      return adId;
   }

   // The request always carries true, whatever is passed in.
   @Override
   public final boolean zze(boolean optIn) throws RemoteException {
      Parcel data = this.newRequestParcel();
      zzc.zza(data, true);

      data = this.transactAndRead(2, data);
      boolean success = zzc.zzb(data);
      data.recycle();

      return success;
   }

   @Override
   public final boolean zzd() throws RemoteException {
      Parcel data = this.newRequestParcel();

      data = this.transactAndRead(6, data);
      boolean enabled = zzc.zzb(data);
      data.recycle();

      return enabled;
   }
}
