package com.welrerio.feature.companydetail

import android.app.Activity
import android.content.Intent
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Opens a company's detail from a screen of [activity]; the intents come from [intentFactory].
 */
class CompanyDetailRouter(
    private val activity: Activity,
    private val intentFactory: CompanyDetailIntentFactory,
) {
    /** The detail of a company found by the simple search, whose result comes back as [requestCode]. */
    fun startSimpleSearchCompanyDetailActivityForResult(
        telvaViaCompaniesSimpleSearchItem: CompanyV2SearchResultItem,
        requestCode: Int,
    ) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(
            socDetailIntent(
                telvaViaCompaniesSimpleSearchItem.welrerioOrganizationCode,
                telvaViaCompaniesSimpleSearchItem.name.value,
            ),
            requestCode,
        )
    }

    fun socDetailIntent(soc: WelrerioOrganizationCode, name: String?): Intent =
        intentFactory.socDetailIntent(soc, name)

    companion object {
        const val REQUEST_CODE_COMPANY_DETAIL = 1
    }
}
