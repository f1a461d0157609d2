package ads;

import util.AdListener;

/**
 * Stand-in for the rewarded-video ad service: it has no ad loaded until a test's own call to load
 * gives it one; show then reports that ad's result to the listener and the ad is used up.
 */
public class RewardedAds {
    private boolean loaded, busy, succeeds;

    /** A test's call: an ad is loaded while the service is busy or idle; the ad reports success or failure. */
    public void load(boolean busy, boolean succeeds) {
        loaded = true;
        this.busy = busy;
        this.succeeds = succeeds;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isBusy() {
        return busy;
    }

    public void show(AdListener listener) {
        loaded = false;
        busy = false;
        listener.onResult(succeeds);
    }
}
