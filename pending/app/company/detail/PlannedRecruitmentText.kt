package app.company.detail

import android.content.res.Resources
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R

class PlannedRecruitmentText(private val resources: Resources) {
    /**
     * Codes "1" to "7" map to fixed labels. Any other code, including an empty string, is logged
     * and shown as unknown. logMessage is only read on that path.
     */
    fun formatPlannedRecruitments(code: String, logMessage: String): String {
        return when (code) {
            "1" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_1)
            "2" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_5)
            "3" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_10)
            "4" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_30)
            "5" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_50)
            "6" -> resources.getString(R.string.company_detail_information_planned_recruitments_over_100)
            "7" -> resources.getString(R.string.company_detail_information_planned_recruitments_unknown)
            else -> {
                // Unrecognized code: record it and fall back to the "unknown" label
                runCatching { Firebase.crashlytics.log(logMessage) }
                // Still reached if the log call threw, because runCatching swallows that failure.
                resources.getString(R.string.company_detail_information_planned_recruitments_unknown)
            }
        }
    }
}
