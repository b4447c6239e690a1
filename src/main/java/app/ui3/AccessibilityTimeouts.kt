/*
 * Asks the accessibility manager for a timeout adjusted to the user's settings for the given
 * content types.
 */
package app.ui3

import android.view.accessibility.AccessibilityManager

internal object AccessibilityTimeouts {
    fun timeoutMillis(accessibilityManager: AccessibilityManager, originalTimeoutMillis: Int, uiTypes: Int): Int =
        accessibilityManager.getRecommendedTimeoutMillis(originalTimeoutMillis, uiTypes)
}
