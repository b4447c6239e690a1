/*
 * Saved browser-launch flags, Serializable so SavedStateHandle can store them.
 */
package app.browserlaunch

import java.io.Serializable

internal data class BrowserLaunchState(val launchNow: Boolean = false, val backgroundTapGuard: Boolean = false) :
    Serializable
