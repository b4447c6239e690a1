package companydetail

/** The tabs of the company detail screen. */
sealed class CompanyDetailTab {
    object CompanyTab : CompanyDetailTab()
    object GaldaRiaTab : CompanyDetailTab()
    object OpportunityListTab : CompanyDetailTab()
}
