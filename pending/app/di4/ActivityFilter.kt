package app.di4

import android.app.Activity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import lockscreen.ActivityMatcher

class ActivityFilter : ActivityMatcher {

    /**
     * The is checks also match subclasses, so any subclass of these three counts as a dispatch
     * activity.
     */
    override fun isDispatchActivity(current: Activity): Boolean {
        return current is DispatchActivity
                || current is ManualInputZalnoTorActivity
                || current is NewsDispatcherActivity
    }

    override fun isPinCodeLockActivity(current: Activity): Boolean = current is PinCodeLockActivity

}
