package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the shrunk advertising-ID service interface: b the ID, b0 limit-ad-tracking, e enabled. */
public interface f_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    String b() throws RemoteException;

    boolean b0(boolean optIn) throws RemoteException;

    boolean e() throws RemoteException;

    /** The service behind a binder: the local one, or a proxy over the binder. */
    static f_2 a(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof f_2 ? (f_2) local : new AdvertisingIdProxy(binder);
    }
}
