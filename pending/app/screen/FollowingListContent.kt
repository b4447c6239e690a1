/*
 * Builds the rows of the following tab's lazy list from one FollowingTabViewProperty snapshot. It
 * is a function object that is invoked with a LazyListScope. An optional target-control tab row
 * comes first. The branch on state.content then picks what follows: a single loading row; a
 * colleague or company list with a sticky header, its entries and a trailing paging row; or a
 * single row for each error or empty state. Each row is its own composable function object and
 * gets only the callbacks it needs. All fields are read-only, so showing a new state means
 * building and invoking a new instance.
 */
package app.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.welrerio.domain.entity.ContactId
import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry
import user.UserId

/**
 * Invoking an instance adds items to the given scope and touches no state of its own, so it can be
 * passed wherever a LazyListScope content lambda is expected.
 */
class FollowingListContent(
    private val state: FollowingTabViewProperty,
    private val onSelectHeader: (UserId) -> Unit,
    private val onSelectAction: () -> Unit,
    private val onSelectContact: (UserId) -> Unit,
    private val onItemAction: (UserId, ContactId) -> Unit,
    private val onOwnerClick: (UserId) -> Unit,
    private val onLoadingSelect: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val onRetry: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val onCompanyItemAction: (UserId, CompanyId) -> Unit,
    private val onCompanyLabelClick: (UserId) -> Unit,
    private val onRetryNetwork: () -> Unit,
    private val modifier: Modifier,
    private val onRetryContent: () -> Unit,
    private val onRetryEmpty: () -> Unit,
    private val onRetryError: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader is an experimental foundation API, so the opt-in is needed for the two sticky
     * header calls below.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // When shown, the tab row is always the first item and has no key, so it sits above every
        // content state.
        if (state.visibleTargetControlTab) {
            scope.item(content = TargetControlTabItem(onSelectHeader, state))
        }

        // Copying state.content into a local val lets the is-branches smart cast it, and the same
        // snapshot is handed to the row builders.
        when (val content = state.content) {
            // While loading, only the tab header lambda is added: no sticky header, entries or
            // paging row.
            ContentState.Loading -> scope.item(content = tabHeaderLambda)
            is ColleagueContactListShown -> {
                // The header is added before the entries so it stays pinned while they scroll; the
                // colleague branch uses StickyHeaderItem2 and the company branch uses
                // StickyHeaderItem.
                scope.stickyHeader(content = StickyHeaderItem2(state, onSelectAction))
                // The index counts every entry, headers included; for example, a contact right
                // after one date header gets index 1, not 0.
                content.items.forEachIndexed { index, item ->
                    when (item) {
                        is ContactListEntry.ContactItem -> {
                            // Contacts are keyed by id so their row state follows them when the
                            // list changes; a lazy list rejects duplicate keys, so each contact id
                            // must appear only once. Date and owner headers are unkeyed and
                            // positional.
                            scope.item(
                                key = item.value.id.value,
                                content = ContactListItem(
                                    item,
                                    onSelectContact,
                                    onItemAction,
                                    state,
                                    index,
                                    content
                                )
                            )
                        }
                        is ContactListEntry.DateHeaderItem -> scope.item(content = ContactListDateHeaderItem(item))
                        is ContactListEntry.OwnerHeaderItem -> scope.item(
                            content = FollowingItemContent(
                                item,
                                onOwnerClick
                            )
                        )
                    }
                }
                // The paging row always comes after every entry; any paging state other than
                // LOADING or ERROR adds nothing.
                when (content.pagingItem) {
                    // Composing this row, usually by scrolling to the end, launches an effect that
                    // passes the current target to onLoadingSelect.
                    PagingState.LOADING -> scope.item(key = "loadingItem", content = LoadingItem(onLoadingSelect, state))
                    // Retry reads the current target at tap time and passes it to onRetry.
                    PagingState.ERROR -> scope.item(key = "pagingErrorItem", content = PagingErrorItem(onRetry, state))
                    else -> {}
                }
            }
            is CompanyContactListShown -> {
                scope.stickyHeader(content = StickyHeaderItem(state, onSelectAction))
                content.items.forEachIndexed { index, item ->
                    when (item) {
                        is CompanyContactListEntry.CompanyContactItem -> {
                            // Company rows are keyed by company id, with the same uniqueness rule
                            // as contact keys. They receive both the company action and the
                            // contact action callbacks.
                            scope.item(
                                key = item.companyId.id.value,
                                content = CompanyItemRow(
                                    item,
                                    onCompanyItemAction,
                                    onItemAction,
                                    state,
                                    index,
                                    content
                                )
                            )
                        }
                        is CompanyContactListEntry.CompanyDateHeaderItem -> scope.item(content = CompanyDateHeader(item))
                        is CompanyContactListEntry.CompanyItem -> scope.item(
                            content = CompanyFamiliarUsers(item, onCompanyLabelClick)
                        )
                    }
                }
                // These keys repeat the colleague branch's keys, which is fine because only one
                // branch runs per invocation.
                when (content.pagingItem) {
                    PagingState.LOADING -> scope.item(
                        key = "loadingItem",
                        content = CompanyLoadingItem(onLoadingSelect, state)
                    )
                    PagingState.ERROR -> scope.item(
                        key = "pagingErrorItem",
                        content = CompanyPagingErrorItem(onRetry, state)
                    )
                    else -> {}
                }
            }
            // Each of the remaining states adds exactly one unkeyed row and no sticky header or
            // paging row; onRetryNetwork is shared by four of them.
            ContentState.ServiceUnavailable -> scope.item(content = NoContactLicenseItem(onRetryNetwork))
            ContentState.NoContactLicense -> scope.item(content = NetworkErrorItem(modifier, onRetryContent))
            ContentState.ColleagueNotFound -> scope.item(content = CommonApiError(onRetryEmpty))
            ContentState.CompanyNotFound -> scope.item(content = UnknownError(onRetryError))
            ContentState.NetworkError -> scope.item(content = ServiceUnavailableItem(onRetryNetwork))
            ContentState.LoadFailed -> scope.item(content = LoadFailedItem(onRetryNetwork))
            ContentState.RequestFailed -> scope.item(content = RequestFailedItem(onRetryNetwork))
            // The two empty states get rows that take no callbacks.
            ContentState.ColleagueEmpty -> scope.item(content = emptyLambda)
            ContentState.CompanyEmpty -> scope.item(content = emptyMessageLambda)
            is ContentState.NoResult, is ContentState.NoMatchingResult -> scope.item(
                content = ContactListEmpty(state, onSelectAction)
            )
        }
    }
}
