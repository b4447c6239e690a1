package com.welrerio.feature.signout

import android.app.Activity
import com.welrerio.domain.entity.SignOutCause

class SignOutNavigator(val activity: Activity) {

    /**
     * Always clears the task and ignores API errors.
     */
    fun openSignOut(signOutCause: SignOutCause) {
        activity.startActivity(SignOutActivity.createIntentForCause(activity, signOutCause))
    }
}
