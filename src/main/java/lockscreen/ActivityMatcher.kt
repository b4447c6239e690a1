package lockscreen

import android.app.Activity

/**
 * Tells the passcode lock which started activities it looks at: the dispatching screens only route
 * on (the screen they open is checked), and the lock screen itself marks the app as in front.
 */
interface ActivityMatcher {
    fun isDispatchActivity(current: Activity): Boolean

    fun isPinCodeLockActivity(current: Activity): Boolean
}
