package company.detail

import app.company.detail2.InfoRowState
import u80.Option

/**
 * Hidden is produced only when every field is absent and there are no category groups at all.
 */
sealed interface CompanyState {
    object Hidden : CompanyState

    data class ContentShown(
        val tdbCompanyCode: Option<InfoRowState>,
        val corporateNumber: Option<InfoRowState>,
        val representativeName: Option<InfoRowState>,
        val companyKeywords: Option<InfoRowState>,
        val memo: Option<String>,
        val categoryGroups: List<CategoryItem>
    ) : CompanyState
}
