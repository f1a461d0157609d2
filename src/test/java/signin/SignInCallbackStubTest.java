/*
 * Checks under Robolectric how DefaultSignInCallbacks, used as a Binder, answers sign-in callback
 * transactions by code. Each test packs the interface token and some parcels into a request, sends
 * it through transact, and checks that the call read the request to its end and what the reply
 * holds. Only code 8 reaches the overridden onResolveAccount, which records its response in a
 * field. Codes 3, 4, 6, 7 and 9 are accepted, while code 5 and unknown codes are refused. A
 * separate test reads safe-parcel sign-in responses through SignInResponseCreator and compares
 * them byte for byte with responses built directly.
 */
package signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbackStubTest {
    /**
     * Set only by the overridden onResolveAccount, so it stays null unless a code-8 transaction
     * reaches it. JUnit makes a new instance per test, so each test starts with null.
     */
    private zak resolved;
    private final DefaultSignInCallbacks callbacks = new DefaultSignInCallbacks() {
        @Override
        public void onResolveAccount(zak response) {
            resolved = response;
        }
    };

    private Parcel reply;

    /**
     * Writes the token, then each value in the order given, rewinds, and sends the request. The
     * reply is kept in a field and rewound, so a test reads the last call's reply from its start.
     */
    private boolean transact(int code, Parcelable... values) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        for (Parcelable value : values) zac.zac(data, value);
        data.setDataPosition(0);
        reply = Parcel.obtain();
        boolean handled = callbacks.transact(code, data, reply, 0);
        // A handled call must have consumed every byte, since a leftover means a parcel was read
        // short or skipped. Refused calls are not checked, as they need not read anything.
        if (handled) assertEquals(data.dataSize(), data.dataPosition());
        reply.setDataPosition(0);
        return handled;
    }

    /** A resolve-account response with its version and connection result. */
    private static zak resolveAccountResponse(int version, ConnectionResult result) {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header and finishObjectHeader fills in the length, so a
        // reader can find the object's end. Field 1 holds the version and field 2 the connection
        // result.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, result, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        return zak.CREATOR.createFromParcel(parcel);
    }

    /**
     * Marshals what writeToParcel writes, so two objects are compared by their parcel bytes rather
     * than by equals.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void resolveAccountReachesTheCallback() throws Exception {
        assertTrue(transact(8, resolveAccountResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))));
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, resolved.zaa().getErrorCode());
        // readException throws if the callback wrote an exception, and the next check shows that
        // nothing follows the marker.
        reply.readException();
        assertEquals(reply.dataSize(), reply.dataPosition());
    }

    @Test
    public void otherCodesReadTheirParcelsAndReplyOrAreRefused() throws Exception {
        // Each code gets the parcels its handler reads, in order, so a wrong count or type fails
        // the read-to-the-end check inside transact.
        assertTrue(transact(3, new ConnectionResult(ConnectionResult.SUCCESS), new zaa()));
        assertTrue(transact(4, new Status(8, "interrupted")));
        assertTrue(transact(6, new Status(0, null)));
        assertTrue(transact(7, new Status(0, null), GoogleSignInAccount.createDefault()));
        assertTrue(transact(9, new zag(Arrays.asList("email"), "token")));
        // Only the last reply, from code 9, is read here.
        reply.readException();
        assertNull(resolved);

        // Code 5 is refused even though it is sent a parcel, and a refused call leaves the reply
        // empty.
        assertFalse(transact(5, new Status(0, null)));
        assertEquals(0, reply.dataSize());
        assertFalse(transact(42));
        assertEquals(0, reply.dataSize());
    }

    @Test
    public void signInResponseReadsItsFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are written in the order 1, 7, 2. Field 7 is a long that the response lacks, so
        // the reader must skip it by its size and then still find field 2.
        SafeParcelWriter.writeStringList(parcel, 1, Arrays.asList("email", "profile"), false);
        SafeParcelWriter.writeLong(parcel, 7, 99);
        SafeParcelWriter.writeString(parcel, 2, "token", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        zag response = (zag) new SignInResponseCreator().createFromParcel(parcel);
        assertArrayEquals(bytes(new zag(Arrays.asList("email", "profile"), "token")), bytes(response));

        Parcel empty = Parcel.obtain();
        // With both fields null, the object is written and read back, and it must match a fresh
        // zag(null, null) byte for byte.
        new zag(null, null).writeToParcel(empty, 0);
        empty.setDataPosition(0);
        zag none = (zag) new SignInResponseCreator().createFromParcel(empty);
        assertArrayEquals(bytes(new zag(null, null)), bytes(none));
    }
}
