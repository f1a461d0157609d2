/*
 * A single-method callback, so a lambda can serve; it receives one outcome flag.
 */
package util;

/** Hears how a rewarded ad ended. */
public interface AdListener {
    void onResult(boolean success);
}
