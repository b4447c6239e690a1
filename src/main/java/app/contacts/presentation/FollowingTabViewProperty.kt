/*
 * Holds, as immutable data, everything the following tab draws: the selected target (colleague or
 * company), whether the target switch is visible, the body content, a bottom sheet view state and
 * a refresh state. FollowingTabViewPropertyMapper builds one instance from each tab state.
 * ContentState covers both list shapes, their empty, filtered-empty and not-found cases, loading,
 * several error kinds and a missing-license case.
 */
package app.contacts.presentation

import app.auth.UserId
import com.welrerio.domain.entity.CompanyId
import contactitem.ContactItemViewProperty
import paging.state.PagingItemState

/**
 * The mapper fills these fields by position. bottomSheet gets the ViewStateMapper result, and
 * pullRefresh gets the Enable/Disable value derived from the refresh state.
 */
data class FollowingTabViewProperty(
    val targetControl: TargetControl,
    val visibleTargetControlTab: Boolean,
    val content: ContentState,
    val bottomSheet: ViewState,
    val pullRefresh: BottomSheetState
) {
    data class TargetControl(val currentTarget: TargetControlType) {
        sealed class TargetControlType {
            data object ColleagueTarget : TargetControlType()
            data object CompanyTarget : TargetControlType()
        }
    }

    /**
     * Disable switches refreshing off, while Enable also carries whether a refresh is currently
     * running.
     */
    sealed class BottomSheetState {
        data class Enable(val isRefreshing: Boolean): BottomSheetState()
        data object Disable: BottomSheetState()
    }

    /** Which of the two lists the tab shows (its target chips and the filter header follow it). */
    val contactListShown: ContentState.ContactListShown
        get() = when (targetControl.currentTarget) {
            // This is computed from the selected target alone, so it still names a list while
            // content is Loading, an error or an empty state.
            TargetControl.TargetControlType.ColleagueTarget -> ContentState.ContactListShown.ColleagueContactListShown
            TargetControl.TargetControlType.CompanyTarget -> ContentState.ContactListShown.CompanyContactListShown
        }

    sealed class ContentState {
        /**
         * ContactListShown is not a ContentState subtype and only names a list. Its objects share
         * simple names with the ContentState list classes, so qualify them when importing.
         */
        sealed class ContactListShown {
            data object ColleagueContactListShown : ContactListShown()
            data object CompanyContactListShown : ContactListShown()
        }

        data object NoContactLicense : ContentState()
        data class ColleagueContactListShown(
            val items: List<ContactListEntry>,
            val pagingItem: PagingItemState
        ) : ContentState() {
            sealed class ContactListEntry {
                data class OwnerHeader(val userId: UserId, val label: String) : ContactListEntry()
                data class DateHeader(val label: DateLabel) : ContactListEntry()
                data class ContactItem(val value: ContactItemViewProperty) : ContactListEntry()
            }
        }
        data object ColleagueEmpty : ContentState()
        data object ColleagueFilteredEmpty : ContentState()
        data object ColleagueNotFound : ContentState()
        data class CompanyContactListShown(
            val items: List<CompanyContactListEntry>,
            val pagingItem: PagingItemState,
        ) : ContentState() {
            sealed class CompanyContactListEntry {
                data class Company(val companyId: CompanyId, val label: String) : CompanyContactListEntry()
                data class DateHeader(val label: DateLabel) : CompanyContactListEntry()
                /**
                 * Each company row keeps its own companyId, so it can be linked to its company
                 * without finding the preceding Company entry.
                 */
                data class CompanyContactItem(val companyId: CompanyId, val value: ContactItemViewProperty) :
                    CompanyContactListEntry()
            }
        }
        data object CompanyEmpty : ContentState()
        data object CompanyFilteredEmpty : ContentState()
        data object CompanyNotFound : ContentState()
        data object Loading : ContentState()
        data object ServiceUnavailable : ContentState()
        data object NetworkError : ContentState()
        data object UnknownError : ContentState()
        data object CommonApiError : ContentState()
        sealed class DateLabel {
            data object Today : DateLabel()
            data object Yesterday : DateLabel()
            data class YearMonthDay(val text: String) : DateLabel()
        }
    }
}
