package ads;

/** Stand-in for the shrunk rewarded ad load callback. */
public abstract class b_2 {
    public void onAdFailedToLoad(String message) {
    }
}
