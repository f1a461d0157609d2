package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbackStub extends b5.b_2 implements SignInCallbacks {
    public SignInCallbackStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean K3(int code, Parcel parcel, Parcel reply, int flags) {
        ConnectionResult connectionResult;
        switch (code) {
            case 3:
                connectionResult = b5.c_2.a(parcel, ConnectionResult.CREATOR);
                zaa authResult = b5.c_2.a(parcel, zaa.CREATOR);
                break;
            case 4:
            case 6:
                Status errorStatus = b5.c_2.a(parcel, Status.CREATOR);
                break;
            case 5:
            default:
                // Code 5 and unknown codes return false without writing a reply.
                return false;
            case 7:
                Status status = b5.c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount account = b5.c_2.a(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResolveAccount(b5.c_2.a(parcel, zak.CREATOR));
                break;
            case 9:
                zag response = b5.c_2.a(parcel, zag.CREATOR);
                break;
        }
        // Every handled code writes the no-exception header before returning true.
        reply.writeNoException();
        return true;
    }
}
