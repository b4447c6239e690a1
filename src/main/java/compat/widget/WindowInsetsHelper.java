/*
 * Runs a Rect of system window insets through View.computeSystemWindowInsets and writes the insets
 * left over for the view's children back into that same Rect.
 */
package compat.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static void applySystemWindowInsets(View view, Rect insets, Rect tempRect) {
        WindowInsets platformInsets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(insets))
                .build();
        // tempRect is filled with the part of the insets applied to this view itself; the returned
        // insets are what remains.
        WindowInsets newPlatformInsets = view.computeSystemWindowInsets(
                platformInsets, tempRect);
        Insets newSystemWindowsInsets = newPlatformInsets.getSystemWindowInsets();
        // The caller's Rect is overwritten in place, so its old values are lost.
        insets.set(
                newSystemWindowsInsets.left,
                newSystemWindowsInsets.top,
                newSystemWindowsInsets.right,
                newSystemWindowsInsets.bottom);
    }
}
