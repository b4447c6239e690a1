package data.local

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.SingleValueHolder
import app.location.PreferenceHelper

class DeleteDradeNorParamJob(private val holder: SingleValueHolder, ) {

    /**
     * Clears both keys that StoreDradeNorParamJob writes, so GetDradeNorParamJob then returns
     * null.
     */
    suspend fun execute() {
        PreferenceHelper.remove(holder.a as SharedPreferences, "KEY_SMART_ENTRY_SERVICE_ID")
        PreferenceHelper.remove(holder.a as SharedPreferences, "KEY_SMART_ENTRY_TRACKING_ID")
    }
}
