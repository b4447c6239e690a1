/*
 * Models the familiar-users section: loading, the ranked user rows, empty, error, or hidden.
 */
package app.companydetail.ui

sealed interface FamiliarUsersState {
    object FamiliarUsersLoading : FamiliarUsersState
    data class ContentShown(val items: ArrayList<CompanyFamiliarUserItem>) : FamiliarUsersState
    object FamiliarUsersEmpty : FamiliarUsersState
    object FamiliarUsersError : FamiliarUsersState
    object FamiliarUsersHidden : FamiliarUsersState
}
