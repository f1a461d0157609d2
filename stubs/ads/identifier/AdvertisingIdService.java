package ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the advertising-ID service: answers transactions 1 (the ID), 2 (limit-ad-tracking,
 * stored from the request) and 6 (enabled) from its own state, or writes its failure as the remote
 * exception.
 */
public class AdvertisingIdService extends Binder {
    public String id;
    public boolean limitAdTracking;
    public boolean enabled;
    public RuntimeException failure;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) return super.onTransact(code, data, reply, flags);
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (failure != null) {
            reply.writeException(failure);
            return true;
        }
        if (code == 2) limitAdTracking = data.readInt() != 0;
        reply.writeNoException();
        if (code == 1) reply.writeString(id);
        else reply.writeInt((code == 2 ? limitAdTracking : enabled) ? 1 : 0);
        return true;
    }
}
