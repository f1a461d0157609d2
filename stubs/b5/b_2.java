package b5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the shrunk Play services base Binder: transactions for its interface reach K3. */
public abstract class b_2 extends Binder implements IInterface {
    protected b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return K3(code, data, reply, flags);
    }

    protected abstract boolean K3(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
