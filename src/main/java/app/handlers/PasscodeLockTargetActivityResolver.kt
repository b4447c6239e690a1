package app.handlers

import android.app.Activity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.legacy.presentation.DispatchActivity

/**
 * Tells the passcode lock which started activities it looks at: the launcher only routes and
 * finishes (the screen it opens is checked), and the lock screen itself marks the app as in front.
 */
class PasscodeLockTargetActivityResolver {
    fun isExempt(activity: Activity): Boolean = activity is DispatchActivity

    fun isLockActivity(activity: Activity): Boolean = activity is PinCodeLockActivity
}
