package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbackStubTest {
    private zak resolved;
    private final DefaultSignInCallbacks callbacks = new DefaultSignInCallbacks() {
        @Override
        public void onResolveAccount(zak response) {
            resolved = response;
        }
    };

    private Parcel reply;

    private boolean transact(int code, Parcelable... values) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        for (Parcelable value : values) b5.c_2.b(data, value);
        data.setDataPosition(0);
        reply = Parcel.obtain();
        boolean handled = callbacks.transact(code, data, reply, 0);
        if (handled) assertEquals(data.dataSize(), data.dataPosition());
        reply.setDataPosition(0);
        return handled;
    }

    @Test
    public void resolveAccountReachesTheCallback() throws Exception {
        assertTrue(transact(8, new zak(2, "player@example.org")));
        assertEquals(2, resolved.version);
        assertEquals("player@example.org", resolved.accountName);
        reply.readException();
        assertEquals(reply.dataSize(), reply.dataPosition());
    }

    @Test
    public void otherCodesReadTheirParcelsAndReplyOrAreRefused() throws Exception {
        assertTrue(transact(3, new ConnectionResult(0, "ok"), new zaa(1, 0)));
        assertTrue(transact(4, new Status(8, "interrupted")));
        assertTrue(transact(6, new Status(0, null)));
        assertTrue(transact(7, new Status(0, null), new GoogleSignInAccount("7", "a@b.c")));
        assertTrue(transact(9, new zag(Arrays.asList("email"), "token")));
        reply.readException();
        assertNull(resolved);

        assertFalse(transact(5, new Status(0, null)));
        assertEquals(0, reply.dataSize());
        assertFalse(transact(42));
        assertEquals(0, reply.dataSize());
    }

    private static void field(Parcel parcel, int id, Runnable write) {
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        write.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void signInResponseReadsItsFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        field(parcel, d4.SafeParcelReader.OBJECT_HEADER, () -> {
            field(parcel, 1, () -> parcel.writeStringList(Arrays.asList("email", "profile")));
            field(parcel, 7, () -> parcel.writeLong(99));
            field(parcel, 2, () -> parcel.writeString("token"));
        });
        parcel.setDataPosition(0);
        zag response = zag.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("email", "profile"), response.scopes);
        assertEquals("token", response.token);

        Parcel empty = Parcel.obtain();
        new zag(null, null).writeToParcel(empty, 0);
        empty.setDataPosition(0);
        zag none = zag.CREATOR.createFromParcel(empty);
        assertNull(none.scopes);
        assertNull(none.token);
    }
}
