package app.contactlist.followingkmp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.FollowingScreen
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ContactListShown
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import app.localview.ViewPropertyBottomSheet
import followingnavigation.NavigationEvent
import kotlinx.coroutines.launch

/**
 * フォロー中のコンタクト一覧画面を表示する
 *
 * @param screen 表示元のFragment
 */
@Composable
fun FollowingContactListContent(
    screen: KmpFollowingContactListFragment
) {
    // Arguments are matched by position, so reordering or inserting one moves every later value
    // onto a different FollowingScreen parameter. Every callback acts on the same fragment, so they
    // all act on one view model and one event stream. The row callbacks (colleague, colleague
    // header, like) have no screen to open in this tab and do nothing.
    FollowingScreen(
        screen.followingViewModel,
        Modifier.fillMaxSize(),
        { shown -> screen.launchIn { ContactTargetToggleCoroutine(screen, shown.toTargetType())() } },
        { screen.launchIn { FetchFollowSettingCoroutine(screen)() } },
        { screen.launchIn { RefreshListCoroutine(screen)() } },
        // No screen for the no-licence "learn more" link is named anywhere in the tab.
        { },
        { sheet -> screen.showFilterSheet(sheet as app.contacts.presentation.ViewState.Shown) },
        {
            (screen.childFragmentManager.findFragmentByTag(FILTER_SHEET_TAG) as? ViewPropertyBottomSheet)?.dismiss()
        },
        { screen.launchIn { RefreshListCoroutine(screen)() } },
        { screen.launchIn { screen.pagingStore.value.loadNextPage() } },
        { _ -> },
        { _, companyId -> screen.navigate(NavigationEvent.OpenCompanyDetail(NavigationEvent.Target(companyId.value))) },
        { screen.navigate(NavigationEvent.OpenDalviVel) },
        { screen.navigate(NavigationEvent.OpenSimpleSearch) },
        { companyId -> screen.launchIn { CompanyLoadCoroutine(screen, companyId)() } },
        { _ -> },
        { _, _ -> },
        { screen.launchIn { RefreshListCoroutine(screen)() } },
        screen.scrollToTopEvent,
    )
}

/** The filter sheet's tag: the same sheet is looked up, updated and dismissed under it. */
private const val FILTER_SHEET_TAG = "KmpFilterContactBottomSheetDialogFragment"

private fun ContactListShown.toTargetType(): TargetControlType = when (this) {
    ContactListShown.ColleagueContactListShown -> TargetControlType.ColleagueTarget
    ContactListShown.CompanyContactListShown -> TargetControlType.CompanyTarget
}

private fun KmpFollowingContactListFragment.launchIn(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { block() }
}

private fun KmpFollowingContactListFragment.navigate(event: NavigationEvent) {
    launchIn { followingViewModel.sideEffect.emit(event) }
}

/** Shows the filter sheet for [sheet]; a sheet already showing gets the new choices. */
private fun KmpFollowingContactListFragment.showFilterSheet(sheet: app.contacts.presentation.ViewState.Shown) {
    val shown = childFragmentManager.findFragmentByTag(FILTER_SHEET_TAG) as? ViewPropertyBottomSheet
    if (shown != null) {
        shown.viewPropertyState.value = ViewPropertyBottomSheet.ViewPropertyMapper.toPropertyFromDetail(sheet)
        return
    }
    val bottomSheet = ViewPropertyBottomSheet()
    bottomSheet.arguments = Bundle().apply {
        putSerializable("KEY_VIEW_PROPERTY", ViewPropertyBottomSheet.ViewPropertyMapper.toPropertyFromDetail(sheet))
    }
    bottomSheet.show(childFragmentManager, FILTER_SHEET_TAG)
}
