package app.ui2

import android.app.Activity
import virtualcardmain.VirtualCardScreen

/**
 * Hides the host's system bars while a full-screen fragment's view exists: attach on view creation
 * and detach when the view is destroyed. A host that is not the virtual card screen is left as it is.
 */
class SystemBarsVisibilityHelper {

    fun attachListener(activity: Activity?) {
        (activity as? VirtualCardScreen)?.hideSystemBars()
    }

    fun detachListener(activity: Activity?) {
        (activity as? VirtualCardScreen)?.showSystemBars()
    }
}
