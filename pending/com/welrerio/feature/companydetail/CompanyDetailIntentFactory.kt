package com.welrerio.feature.companydetail

import android.content.Context
import android.content.Intent
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.FinanceAndPerformance
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companydetailsoc.SocActivityArgs
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import company.CompanyName
import locale.LocaleSetting
import settings.prefix.CallSettingsRepository

class CompanyDetailIntentFactory(
    val context: Context,
    private val featureFlags: CallSettingsRepository,
    localeSetting: LocaleSetting,
) {
    fun companyDetailIntent(
        companyId: CompanyId,
        companyName: CompanyName?,
    ): Intent {
        // The SOC screen opens only when company info v2 is available (which needs a supported
        // locale);
        // otherwise the older CompanyDetailActivity opens.
        return if (featureFlags.isCompanyInfoV2Available()) {
            if (companyName != null) {
                CompanyDetailSocActivity.createIntent(context, companyId, companyName)
            } else {
                // With no name, the SOC screen still gets its start arguments under
                // "KEY_INITIALIZE_ARG", with the name left null.
                Intent(context, CompanyDetailSocActivity::class.java).putExtra(
                    "KEY_INITIALIZE_ARG",
                    SocActivityArgs.SocArgsWithCompany(companyId, null),
                )
            }
        } else {
            if (companyName != null) {
                Intent(context, CompanyDetailActivity::class.java)
                    .putExtra("key.company.id", companyId)
                    .putExtra("key.company.name", companyName.value)
            } else {
                // With no name, the name extra is left out entirely rather than set to null.
                Intent(context, CompanyDetailActivity::class.java)
                    .putExtra("key.company.id", companyId)
            }
        }
    }

    /** Whether company detail opens as the SOC screen (company info v2). */
    inner class FeatureToggle {
        fun isSocEnabled(): Boolean = featureFlags.isCompanyInfoV2Available()
    }

    val featureToggle = FeatureToggle()

    /** [socDetailIntent] under the name the launcher's permalink handler calls. */
    fun createIntent(soc: WelrerioOrganizationCode, name: String?): Intent = socDetailIntent(soc, name)

    /**
     * This always opens the SOC screen, whatever the feature flag or locale; a null name stays
     * null.
     */
    fun socDetailIntent(soc: WelrerioOrganizationCode, name: String?): Intent {
        val companyName = name?.let { CompanyName(it) }
        return Intent(context, CompanyDetailSocActivity::class.java).putExtra(
            "KEY_INITIALIZE_ARG",
            SocActivityArgs.SocArgsWithSoc(soc, companyName),
        )
    }

    /**
     * Screen choice matches companyDetailIntent, but the id and name come as raw strings and the
     * name is required.
     */
    fun companyDetailIntentByName(companyId: String, name: String): Intent {
        return if (featureFlags.isCompanyInfoV2Available()) {
            CompanyDetailSocActivity.createIntent(context, CompanyId(companyId), CompanyName(name))
        } else {
            CompanyDetailActivity.IntentFactory.createIntent(context, CompanyId(companyId), name)
        }
    }

    /**
     * A null id is passed through unchanged as the extra value.
     */
    fun familiarUsersIntent(id: CompanyId?): Intent {
        return Intent(context, CompanyFamiliarUsersActivity::class.java)
            .putExtra("key.company.id", id)
    }

    fun financeIntent(
        companyId: CompanyId,
        companyName: String,
        financeAndPerformance: FinanceAndPerformance?,
        showAnalysisReport: Boolean,
    ): Intent {
        return Intent(context, FinanceAndPerformanceActivity::class.java).putExtra(
            "ARGS",
            FinanceAndPerformanceActivity.Args(
                companyId,
                companyName,
                financeAndPerformance,
                showAnalysisReport,
            ),
        )
    }

    fun riskAssessmentIntent(riskAssessmentInfo: RiskAssessmentInfo): Intent {
        return Intent(context, RiskAssessmentDetailActivity::class.java).putExtra(
            "KEY_ASSESSMENT_INFO",
            riskAssessmentInfo,
        )
    }
}
