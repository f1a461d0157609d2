/*
 * Runs under Robolectric and checks two things. First, that AdvertisingIdProxy passes reads and
 * failures of a plain AdvertisingIdService through the zzf interface. Second, that the rewarded-ad
 * load task reports a missing ad or a load error. The service is a plain object with public
 * fields, so the test changes its state between calls and watches the proxy follow.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.RewardedAdLoadTask;

import android.content.Context;

import com.google.android.gms.internal.ads.he0;
import com.google.android.gms.internal.ads_identifier.zzf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void readsTheServicesIdFlagsAndErrors() throws Exception {
        AdvertisingIdService service = new AdvertisingIdService();
        service.id = "38400000-8cf0-11bd-b23e-10b96e40000d";
        service.enabled = true;
        zzf proxy = new AdvertisingIdProxy(service);
        assertEquals(service.id, proxy.zzc());
        // zze(false) is expected to return true and to set the service's limitAdTracking flag. zzd
        // follows the enabled field on every call rather than a value fixed at construction.
        assertTrue(proxy.zze(false));
        assertTrue(service.limitAdTracking);
        assertTrue(proxy.zzd());
        service.enabled = false;
        assertFalse(proxy.zzd());

        // A failure set on the service must reach the caller with the same exception type and
        // message, neither wrapped nor lost.
        service.failure = new SecurityException("not allowed");
        try {
            proxy.zzc();
            throw new AssertionError("the remote exception was lost");
        } catch (SecurityException e) {
            assertEquals("not allowed", e.getMessage());
        }
    }

    @Test
    public void rewardedAdLoadingHearsNoAdAndReportsALoadFailure() {
        Context context = RuntimeEnvironment.getApplication();
        final String[] heard = new String[1];
        // The message is captured in a one-element array because an anonymous class can only read
        // final locals.
        ads.b_2 callback = new ads.b_2() {
            @Override
            public void onAdFailedToLoad(String message) {
                heard[0] = message;
            }
        };
        new RewardedAdLoadTask(context, "unit-1", new v2.f_2("https://example.org"), callback).run();
        assertEquals("No ad to show for unit-1", heard[0]);

        he0 reporter = he0.c(context);
        int reported = reporter.tags.size();
        // An empty unit id takes another path: instead of calling back, it adds exactly one tag
        // and one error at the same index. The sizes are therefore read before the run.
        new RewardedAdLoadTask(context, "", new v2.f_2("https://example.org"), callback).run();
        assertEquals(reported + 1, reporter.tags.size());
        assertEquals("RewardedInterstitialAd.load", reporter.tags.get(reported));
        assertTrue(reporter.errors.get(reported) instanceof IllegalStateException);
    }
}
