/*
 * Runnable that builds a ch0 from the stored context and ad unit id and passes it the request's
 * a() result and the callback.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ch0;
import com.google.android.gms.internal.ads.he0;

import ads.b_2;

import v2.f_2;

public final class RewardedAdLoadTask implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final f_2 request;
   public final b_2 callback;

   public RewardedAdLoadTask(Context context, String adUnitId, f_2 request, b_2 callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         new ch0(context, adUnitId).d(request.a(), callback);
      } catch (IllegalStateException e) {
         he0.c(context).a(e, "RewardedInterstitialAd.load");
      }
   }
}
