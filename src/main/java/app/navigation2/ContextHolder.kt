package app.navigation2

import android.content.Context
import app.companydetail.ui.CompanyDetailState
import app.location.LocaleSetting

/**
 * The held Context stays reachable for as long as this holder does.
 */
class ContextHolder (val context: Context) {

    /** The company summary text the detail screen shares, built from the shown company's share fields. */
    fun provide(content: CompanyDetailState.ContentShown, localeSetting: LocaleSetting): String {
        val shareText = content.companyShareText
        return CompanyAddressSection(
            context,
            localeSetting,
            shareText.isContractCountryJapan,
            shareText.companyName,
            shareText.companyAddress,
            shareText.url,
            shareText.companyKeywords?.map { it.toString() },
            shareText.companyCategoryGroups,
            shareText.memo,
        ).copyText
    }
}
