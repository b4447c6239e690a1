package router

import android.content.Intent

/**
 * Intents of the dispatch feature for other screens: opening a web page through
 * LaunchWebBrowserActivity, in Chrome when [useChrome] is set.
 */
interface DispatchModuleRouter {
    fun createUrlIntent(url: String, useChrome: Boolean): Intent
}
