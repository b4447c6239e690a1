/*
 * Sets one stored flag to true and returns the SharedPreferences it wrote to.
 */
package data.local

import android.content.SharedPreferences
import app.listeners.ValueHolder
import app.location.PreferenceHelper

class PutAlreadyContactUserFlagJob(private val holder: ValueHolder) {
    /**
     * apply makes the preferences object, not Unit, the result of execute.
     */
    suspend fun execute() = (holder.value as SharedPreferences).apply {
        PreferenceHelper.putBoolean(this, "KEY_IS_ALREADY_CONTACT_USER_BEFORE_FOLLOWING_COMPANY_LIST", true)
    }
}
