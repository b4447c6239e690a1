/*
 * Rebuilds a DradeNorParam from two stored strings, or returns null when no usable service id is
 * stored.
 */
package data.local

import android.content.SharedPreferences
import app.navigation2.DradeNorParam
import com.google.android.gms.internal.measurement.SingleValueHolder

class GetDradeNorParamJob(private val holder: SingleValueHolder, ) {

    suspend fun execute(): DradeNorParam? {
        // A missing service id falls back to "", so only the blank check below decides null.
        val serviceId = (holder.a as SharedPreferences).getString("KEY_SMART_ENTRY_SERVICE_ID", "") ?: ""
        val trackingId = (holder.a as SharedPreferences).getString("KEY_SMART_ENTRY_TRACKING_ID", null)
        // The tracking id may stay null even when a param is returned.
        return if (serviceId.isNotBlank()) DradeNorParam(
            serviceId = serviceId,
            trackingId = trackingId
        ) else null
    }
}
