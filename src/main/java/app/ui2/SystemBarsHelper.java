/*
 * Sets a window's insets controller so that hidden system bars reappear only briefly when the user
 * swipes from a screen edge.
 */
package app.ui2;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

}
