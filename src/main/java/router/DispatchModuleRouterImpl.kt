package router

import android.content.Context
import android.content.Intent

/**
 * Opens a web page through LaunchWebBrowserActivity, which reads these two extras (named by
 * class, as that screen is not in the build yet).
 */
class DispatchModuleRouterImpl(private val context: Context) : DispatchModuleRouter {
    override fun createUrlIntent(url: String, useChrome: Boolean): Intent =
        Intent().setClassName(context, "com.welrerio.feature.dispatch.LaunchWebBrowserActivity")
            .putExtra("KEY_URL", url)
            .putExtra("KEY_USE_CHROME", useChrome)
}
