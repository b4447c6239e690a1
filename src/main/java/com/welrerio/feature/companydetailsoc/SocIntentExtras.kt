package com.welrerio.feature.companydetailsoc

import android.content.Intent
import app.model2.CompanyName
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * The extras the company screens by organization code (information, executives) are started
 * with: KEY_SOC and KEY_COMPANY_NAME. A missing extra throws IllegalArgumentException.
 */
fun Intent.getSoc(): WelrerioOrganizationCode =
    requireNotNull(getParcelableExtra<WelrerioOrganizationCode>("KEY_SOC"))

fun Intent.getCompanyName(): CompanyName =
    requireNotNull(getParcelableExtra<CompanyName>("KEY_COMPANY_NAME"))
