/*
 * Binder callback stub registered under the ISignInCallbacks descriptor. zaa decodes each incoming
 * transaction's arguments by code, using zac.zaa with each type's CREATOR. Only code 8 reaches a
 * subclass, through onResolveAccount. Codes 3, 4, 6, 7 and 9 are decoded and their values
 * discarded. Every handled code writes the no-exception header to reply and returns true, while
 * code 5 and unknown codes return false so the default Binder handling applies.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbackStub extends zab implements SignInCallbacks {
    public SignInCallbackStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel parcel, Parcel reply, int flags) {
        ConnectionResult connectionResult;
        switch (code) {
            case 3:
                connectionResult = (ConnectionResult) zac.zaa(parcel, ConnectionResult.CREATOR);
                zaa authResult = (zaa) zac.zaa(parcel, zaa.CREATOR);
                break;
            case 4:
            case 6:
                Status errorStatus = (Status) zac.zaa(parcel, Status.CREATOR);
                break;
            case 5:
            default:
                return false;
            case 7:
                Status status = (Status) zac.zaa(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResolveAccount((zak) zac.zaa(parcel, zak.CREATOR));
                break;
            case 9:
                zag response = (zag) zac.zaa(parcel, zag.CREATOR);
                break;
        }
        // The caller reads this header from reply, so it must be written before true is returned.
        reply.writeNoException();
        return true;
    }
}
