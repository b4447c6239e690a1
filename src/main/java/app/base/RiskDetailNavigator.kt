/*
 * Works as a three-argument callback that opens the user detail screen from the held activity.
 */
package app.base

import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity

class RiskDetailNavigator(
    private val activity: RiskAssessmentDetailActivity,
) : (String, String, String?) -> Unit {

    override fun invoke(
        userId: String,
        userName: String,
        name: String?,
    ) {
        // Only the user id, user name and optional name carry values; the last four arguments are
        // always null.
        val bundle = activity.legacyModuleRouter.createUserDetailIntentFromParams(
            userId,
            userName,
            name,
            null,
            null,
            null,
            null,
        )
        activity.startActivity(bundle)
    }
}
