package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.RewardedAdLoadTask;

import android.content.Context;

import com.google.android.gms.internal.ads.he0;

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
        f_2 proxy = f_2.a(service);
        assertTrue(proxy instanceof AdvertisingIdProxy);
        assertEquals(service.id, proxy.b());
        assertTrue(proxy.b0(false));
        assertTrue(service.limitAdTracking);
        assertTrue(proxy.e());
        service.enabled = false;
        assertFalse(proxy.e());

        service.failure = new SecurityException("not allowed");
        try {
            proxy.b();
            throw new AssertionError("the remote exception was lost");
        } catch (SecurityException e) {
            assertEquals("not allowed", e.getMessage());
        }
    }

    @Test
    public void rewardedAdLoadingHearsNoAdAndReportsALoadFailure() {
        Context context = RuntimeEnvironment.getApplication();
        final String[] heard = new String[1];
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
        new RewardedAdLoadTask(context, "", new v2.f_2("https://example.org"), callback).run();
        assertEquals(reported + 1, reporter.tags.size());
        assertEquals("RewardedInterstitialAd.load", reporter.tags.get(reported));
        assertTrue(reporter.errors.get(reported) instanceof IllegalStateException);
    }
}
