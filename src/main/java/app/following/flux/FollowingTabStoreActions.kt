package app.following.flux

import app.auth.PageNumber
import app.store.Action
import contacts.ContactsAction
import contacts.ContactsEvent

/** Loading of the colleague contact list, page by page; Reset drops both lists to their start. */
sealed class ColleagueContactListAction : Action {
    data object Reload : ColleagueContactListAction()
    data class PageLoaded(val response: ContactsEvent, val isFilterApplied: Boolean) : ColleagueContactListAction()
    data class LoadNextPage(val pageNumber: PageNumber) : ColleagueContactListAction()
    data class NextPageLoaded(val pageNumber: PageNumber, val response: ContactsEvent) : ColleagueContactListAction()
    data object Reset : ColleagueContactListAction()
}

/** Loading of the followed companies' contact list, with the same steps as the colleague list. */
sealed class CompanyContactListAction : Action {
    data object Reload : CompanyContactListAction()
    data class PageLoaded(val response: ContactsAction, val isFilterApplied: Boolean) : CompanyContactListAction()
    data class LoadNextPage(val pageNumber: PageNumber) : CompanyContactListAction()
    data class NextPageLoaded(val pageNumber: PageNumber, val response: ContactsAction) : CompanyContactListAction()
    data object Reset : CompanyContactListAction()
}

/** Pull-to-refresh of the colleague list: Reset starts it, LabeledOpportunity brings page 1. */
sealed class FilterToggled : Action {
    data object Reset : FilterToggled()
    data class LabeledOpportunity(val response: ContactsEvent, val isFilterApplied: Boolean) : FilterToggled()
}

/** Pull-to-refresh of the company list: Reset starts it, LabeledCompany brings page 1. */
sealed class CompanyFilterToggled : Action {
    data object Reset : CompanyFilterToggled()
    data class LabeledCompany(val response: ContactsAction, val isFilterApplied: Boolean) : CompanyFilterToggled()
}

/** The filter was applied: the bottom sheet leaves editing. */
data object ApplyFilterStarted : Action

/** The bottom sheet was closed without applying: the edits are dropped. */
data object RecoverBottomSheet : Action

data class CleanCompanyList(val request: Any) : Action
data class UpdateCompanyList(val request: Any) : Action
data object LoadResolved : Action
data object LoadTrigger : Action
data class LoadRequest(val value: Any) : Action
data class LoadResult(val id: Any) : Action
data class CompanyContactTabAction(val companyItem: Any) : Action

sealed class BottomSheetListAction : Action {
    data class OnClick(val item: Any) : BottomSheetListAction()
}
