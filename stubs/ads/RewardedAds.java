package ads;

import util.AdListener;

/**
 * Stand-in for the rewarded-video ad service: it has no ad loaded until a test's own call to load
 * gives it one; show then reports that ad's result to the listener and the ad is used up.
 */
public class RewardedAds {
    private boolean loaded, ready, succeeds;

    /** A test's call: an ad is loaded, ready to show or not, that reports success or failure. */
    public void load(boolean ready, boolean succeeds) {
        loaded = true;
        this.ready = ready;
        this.succeeds = succeeds;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isBusy() {
        return ready;
    }

    public void show(AdListener listener) {
        loaded = false;
        ready = false;
        listener.onResult(succeeds);
    }
}
