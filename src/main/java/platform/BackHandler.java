/*
 * The contract ScreenManager routes the back key to, asking the top of its stack first.
 */
package platform;

/** Takes the back key; true when it was handled. */
public interface BackHandler {
    boolean onBackPressed();
}
