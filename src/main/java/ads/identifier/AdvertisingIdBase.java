/*
 * Talks to the advertising-id service over a binder. newRequestParcel yields a parcel stamped with
 * the fixed interface token. transactAndRead sends it, rethrows any exception written into the
 * reply, and returns the reply, which the caller must read and recycle.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdBase implements IInterface {
   private final IBinder binder;
   private final String descriptor;

   // The descriptor argument is ignored; the service descriptor is fixed.
   protected AdvertisingIdBase(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
   }

   protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {

         this.binder.transact(code, data, reply, 0);
         reply.readException();

      } catch (RuntimeException e) {

         reply.recycle();
         throw e;

      } finally {

         // Runs on every path, so the request parcel is spent once transactAndRead returns or
         // throws.
         data.recycle();

      }

      return reply;
   }

   protected final Parcel newRequestParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
