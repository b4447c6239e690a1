/*
 * Writes a DradeNorParam's service id and tracking id under the two keys GetDradeNorParamJob
 * reads.
 */
package data.local

import android.content.SharedPreferences
import app.navigation2.DradeNorParam
import com.google.android.gms.internal.measurement.SingleValueHolder
import app.location.PreferenceHelper

class StoreDradeNorParamJob(
    private val holder: SingleValueHolder,
    private val param: DradeNorParam,
) {
    /**
     * Writes both keys GetDradeNorParamJob reads; a blank serviceId reads back as null.
     */
    suspend fun execute() = (holder.a as SharedPreferences).apply {
        // Calls are on the held preferences through apply, so execute returns that
        // SharedPreferences.
        PreferenceHelper.putString(this, "KEY_SMART_ENTRY_SERVICE_ID", param.serviceId)
        PreferenceHelper.putString(this, "KEY_SMART_ENTRY_TRACKING_ID", param.trackingId)
    }
}
