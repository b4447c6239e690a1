// The app's own shrinker-merged lambda class, kept under Crashlytics' package (it holds no
// Crashlytics API). Kind 2 runs when the prefix setting's service
// settings load is subscribed: the error message of the outgoing call setting screen is hidden
// until the load fails again.
package com.google.firebase.crashlytics

import androidx.core.view.isVisible
import app.setting.PrefixSettingPresenter

class ErrorLayoutHider(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> (target as PrefixSettingPresenter).activity.binding.errorLayout.isVisible = false
        }
        return Unit
    }
}
