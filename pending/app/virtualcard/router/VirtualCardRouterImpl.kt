package app.virtualcard.router

import android.content.Context
import android.content.Intent
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.router.VirtualCardModuleRouter

/**
 * Opens the virtual card screen; the launcher also reads its context to start the virtual card
 * link dispatcher.
 */
class VirtualCardRouterImpl(val context: Context) : VirtualCardModuleRouter {
    override fun createLaunchIntent(launchMode: VirtualCardModuleRouter.LaunchMode?): Intent =
        VirtualCardMainActivity.createIntent(context, launchMode ?: VirtualCardModuleRouter.LaunchMode.ListLaunch)
}
