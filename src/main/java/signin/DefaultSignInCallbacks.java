/*
 * Sign-in callback stub whose onResolveAccount ignores the response it receives.
 */
package signin;

import com.google.android.gms.signin.internal.zak;

public class DefaultSignInCallbacks extends SignInCallbackStub {
    @Override
    public void onResolveAccount(zak response) {
    }
}
