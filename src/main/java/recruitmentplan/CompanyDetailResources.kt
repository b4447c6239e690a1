package recruitmentplan

import android.content.res.Resources
import app.company.detail.PlannedRecruitmentText

/**
 * The resources the company detail mapper reads its labels from, with the planned-recruitment
 * band texts built on the same resources.
 */
class CompanyDetailResources(val resources: Resources) {
    val plannedRecruitmentText = PlannedRecruitmentText(resources)
}
