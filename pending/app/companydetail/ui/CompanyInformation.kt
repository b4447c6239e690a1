package app.companydetail.ui

/**
 * Each section has its own state, so one can fail while others show.
 */
data class CompanyInformation(
    val overviewSection: ContentState,
    val contactsSection: ContactsState,
    val newsSection: CompanySectionState,
    val familiarUsersSection: FamiliarUsersState,
)
