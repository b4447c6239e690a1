package com.welrerio.scan.util;

import android.view.View;

/** View checks of the scanner screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether a tap on the view would act: it is shown and enabled. */
    public static boolean canClick(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && view.isEnabled();
    }
}
