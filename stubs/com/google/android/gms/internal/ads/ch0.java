package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import ads.b_2;

/**
 * Stand-in for the ad SDK's rewarded-ad loader: no ad network is reached, so d tells the callback
 * that no ad was loaded. An empty ad unit ID is refused with an IllegalStateException.
 */
public class ch0 {
    private final Context context;
    private final String adUnitId;

    public ch0(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void d(Bundle request, b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) throw new IllegalStateException("The ad unit ID must be set");
        callback.onAdFailedToLoad("No ad to show for " + adUnitId);
    }
}
