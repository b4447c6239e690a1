/*
 * Turns a FollowingTabState into the FollowingTabViewProperty the screen draws. The selected
 * target decides both the target chip and which of the two list load states supplies the content.
 * A list that is still loading becomes Loading; otherwise its prebuilt view property is passed
 * through unchanged. The bottom sheet state is handed to ViewStateMapper, and the refresh state is
 * translated here.
 */
package app.contacts.presentation

import app.contacts.following.FollowingTabState

class FollowingTabViewPropertyMapper(private val viewStateMapper: ViewStateMapper) {

    fun map(state: FollowingTabState): FollowingTabViewProperty {
        val targetControl = FollowingTabViewProperty.TargetControl(
            when (state.currentTarget) {
                FollowingTabState.ContactTarget.Colleague -> FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget
                FollowingTabState.ContactTarget.Company -> FollowingTabViewProperty.TargetControl.TargetControlType.CompanyTarget
            }
        )

        val content = when (state.currentTarget) {
            FollowingTabState.ContactTarget.Colleague -> when (val contactList = state.colleagueContactList) {
                is FollowingTabState.ListLoadState.LoadCompleted -> contactList.viewProperty
                is FollowingTabState.ListLoadState.Loading -> FollowingTabViewProperty.ContentState.Loading
            }
            FollowingTabState.ContactTarget.Company -> when (val contactList = state.companyContactList) {
                is FollowingTabState.CompanyLoadState.LoadCompleted -> contactList.viewProperty
                is FollowingTabState.CompanyLoadState.Loading -> FollowingTabViewProperty.ContentState.Loading
            }
        }

        val bottomSheetState = viewStateMapper.map(state.bottomSheetState)

        // Only NoContactLicense hides the target switch, so every list, empty, loading or error
        // content keeps it visible.
        val visibleTargetControlTab = when (content) {
            FollowingTabViewProperty.ContentState.NoContactLicense -> false
            else -> true
        }

        val bottomSheet = when(state.refresh) {
            FollowingTabState.RefreshState.Disable -> FollowingTabViewProperty.BottomSheetState.Disable
            is FollowingTabState.RefreshState.Enable -> FollowingTabViewProperty.BottomSheetState.Enable(state.refresh.isRefreshing)
        }

        // The arguments are positional, so the ViewStateMapper result fills bottomSheet and the
        // refresh-derived BottomSheetState fills pullRefresh.
        return FollowingTabViewProperty(
            targetControl,
            visibleTargetControlTab,
            content,
            bottomSheetState,
            bottomSheet
        )
    }
}
