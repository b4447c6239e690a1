/*
 * Jetpack Compose pieces of the following tab. FollowingScreen reads the view property from
 * FollowingTabStore's state flow, adds pull-to-refresh, and passes the property to
 * FollowingContent. FollowingContent lays out a LazyColumn of target chips, a filter header and
 * the list items. The list data is not stored here: each redraw comes from the latest view
 * property, and user actions go out only through the callback parameters. FollowingContent also
 * scrolls the list to the top on each bottom-navigation tap and reports the bottom sheet state
 * outward on every composition, while the smaller composables draw rows, headers, chips and images
 * with the shared theme colours and text styles.
 */
package app.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.contacts.presentation.ViewState as BottomSheetState
import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ContactListShown.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ContactListShown.CompanyContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.Company as CompanyItem
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.Company as CompanyContactListEntry
import app.contacts.presentation.FollowingTabViewProperty.BottomSheetState.Enable
import app.divider.SectionDivider
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.clip
import coil.compose.rememberAsyncImagePainter
import app.feed.ui.CompanyLogo
import app.following.flux.FollowingTabStore
import app.theme.AppColors
import app.theme.TextStyles
import androidx.compose.ui.res.stringResource
import util.DisplayUtil
import kotlinx.coroutines.flow.Flow as EventFlow
import com.welrerio.R
import com.welrerio.domain.entity.UserId as ColleagueId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.constant.MessageReactionType as SpaceType
import kotlinx.coroutines.launch

/**
 * One row for a company entry: a 32dp logo, an 8dp gap, then the label on one line with an
 * ellipsis. The caller's modifier comes first, so its size or click handling wraps the background
 * and the 16dp by 8dp padding.
 */
@Composable
fun FollowingItemRow(
    item: CompanyItem,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(AppColors.rowBackground)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompanyAvatar(
            companyId = item.companyId,
            modifier = Modifier.size(32.dp),
        )

        Spacer(
            modifier = Modifier.width(8.dp)
        )

        Text(
            text = item.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.body.copy(color = AppColors.textDefault)
        )
    }
}

/**
 * Both row composables here draw company logos through this wrapper, which passes the id and the
 * caller-sized modifier straight to CompanyLogo.
 */
@Composable
fun CompanyAvatar(
    companyId: CompanyId,
    modifier: Modifier,
) {
    CompanyLogo(
        id = companyId,
        modifier = modifier
    )
}

/**
 * Plain section header: one line of text on the section background. Padding is applied after the
 * background, so the colour also covers the padded area.
 */
@Composable
fun SectionText(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.body.copy(color = AppColors.textDefault)
    )
}

/**
 * The following tab's sticky header: whose contacts the list shows (colleagues' or the company's),
 * with a drop-down mark; a tap on it switches the target.
 */
@Composable
fun SectionText(
    currentTarget: FollowingTabViewProperty.TargetControl.TargetControlType,
    modifier: Modifier,
    onToggle: () -> Unit,
) {
    // The background comes before clickable and padding, so the coloured, tappable area includes
    // the 16dp by 8dp padding. Each tap calls onToggle, and the caller decides the new target.
    Row(
        modifier = modifier
            .background(AppColors.sectionBackground)
            .clickable(onClick = onToggle)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(
                when (currentTarget) {
                    FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget ->
                        R.string.following_contact_list_target_colleague
                    FollowingTabViewProperty.TargetControl.TargetControlType.CompanyTarget ->
                        R.string.following_contact_list_target_company
                }
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.body.copy(color = AppColors.textDefault)
        )
        // The arrow is decoration only: a null contentDescription keeps it out of accessibility,
        // and the row's click handles the tap.
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}

/**
 * Header between the chips and the list, framed by a divider above and below. The title follows
 * which contact list is shown, and only the arrow button calls onFilterClicked, not the whole row.
 */
@Composable
fun FilterHeader(
    filterTitle: ContactListShown,
    modifier: Modifier,
    onFilterClicked: () -> Unit
) {
    Column(modifier = modifier) {
        SectionDivider()

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = when (filterTitle) {
                    // The subject is matched by equality with the two objects; because the when
                    // yields a value, these two must cover every ContactListShown case.
                    ColleagueContactListShown ->
                        stringResource(R.string.main_contactlist_following_colleague_contact_filtering_header_title)
                    CompanyContactListShown ->
                        stringResource(R.string.main_contactlist_following_company_contact_filtering_header_title)
                }
            )

            IconButton(onClick = onFilterClicked) {
                Icon(Icons.Default.ArrowDropDown, contentDescription = null)
            }
        }

        SectionDivider()
    }
}

/**
 * Entry composable: collects the store's view state, so each new value triggers a redraw, and
 * wraps FollowingContent with pull-to-refresh. All other callbacks are passed through unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FollowingScreen(
    store: FollowingTabStore,
    modifier: Modifier,
    onTargetSelected: (ContactListShown) -> Unit,
    onFilterClicked: () -> Unit,
    onRetryClick: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    bottomSheetShown: (BottomSheetState) -> Unit,
    bottomSheetHidden: () -> Unit,
    onPagingRetryClick: (ContactListShown) -> Unit,
    onReachedLastItem: (ContactListShown) -> Unit,
    onColleagueContactClicked: (ColleagueId) -> Unit,
    onCompanyContactClicked: (ColleagueId, CompanyId) -> Unit,
    onSearchColleagueClicked: () -> Unit,
    onSearchCompanyClicked: () -> Unit,
    onCompanyHeaderClicked: (CompanyId) -> Unit,
    onColleagueHeaderClicked: (ColleagueId) -> Unit,
    onLikeReactionClicked: (ColleagueId, SpaceType?) -> Unit,
    onPullRefresh: (FollowingTabViewProperty) -> Unit,
    bottomNavigationTappedEventFlow: EventFlow<*>
    ) {
    val viewProperty = store.viewStateFlow.collectAsState().value
    // The spinner shows only when pullRefresh is Enable and that Enable reports isRefreshing; any
    // other pullRefresh state counts as not refreshing.
    val isPullRefresh =
        viewProperty.pullRefresh is Enable && (viewProperty.pullRefresh as Enable).isRefreshing
    // The refresh lambda hands onPullRefresh the view property read in the latest composition, so
    // the receiver gets the state that was on screen when the pull finished.
    val pullRefreshState = rememberPullRefreshState(isPullRefresh, { onPullRefresh(viewProperty) })
    Box(modifier = modifier) {

        FollowingContent(
            viewProperty, Modifier.fillMaxSize().pullRefresh(pullRefreshState, viewProperty.pullRefresh is Enable),
            onTargetSelected,
            onFilterClicked,
            onRetryClick,
            onLearnMoreClicked,
            bottomSheetShown,
            bottomSheetHidden,
            onPagingRetryClick,
            onReachedLastItem,
            onColleagueContactClicked,
            onCompanyContactClicked,
            onSearchColleagueClicked,
            onSearchCompanyClicked,
            onCompanyHeaderClicked,
            onColleagueHeaderClicked,
            onLikeReactionClicked,
            bottomNavigationTappedEventFlow
        )

        // Declared after the content inside the Box, so it draws on top, pinned to the top centre.
        PullRefreshIndicator(isPullRefresh, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun FollowingContent(
    viewProperty: FollowingTabViewProperty,
    modifier: Modifier,
    onTargetSelected: (ContactListShown) -> Unit,
    onFilterClicked: () -> Unit,
    onRetryClick: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    bottomSheetShown: (BottomSheetState) -> Unit,
    bottomSheetHidden: () -> Unit,
    onPagingRetryClick: (ContactListShown) -> Unit,
    onReachedLastItem: (ContactListShown) -> Unit,
    onColleagueContactClicked: (ColleagueId) -> Unit,
    onCompanyContactClicked: (ColleagueId, CompanyId) -> Unit,
    onSearchColleagueClicked: () -> Unit,
    onSearchCompanyClicked: () -> Unit,
    onCompanyHeaderClicked: (CompanyId) -> Unit,
    onColleagueHeaderClicked: (ColleagueId) -> Unit,
    onLikeReactionClicked: (ColleagueId, SpaceType?) -> Unit,
    bottomNavigationTappedEventFlow: EventFlow<*>
) {
    // The list state is remembered here rather than passed in, so the scroll position lasts only
    // as long as this composable stays in the composition.
    val listState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Scrolls the list back to the top when the bottom navigation tab is tapped
    LaunchedEffect(bottomNavigationTappedEventFlow) {
        // Collection runs only while the lifecycle is at least STARTED; it is cancelled on stop
        // and restarted on start. The effect itself restarts only when a different flow object is
        // passed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            bottomNavigationTappedEventFlow.collect {
                // Each tap launches its own scroll in the composition scope, so the collector
                // returns at once instead of waiting for the animation. The emitted value is
                // ignored.
                coroutineScope.launch { listState.animateScrollToItem(0) }
            }
        }
    }

    Column(
        modifier = modifier
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState
        ) {
            // The chips and the filter header are ordinary lazy items, not sticky headers, so they
            // scroll out of view along with the list.
            item {
                ContactTypeHeaders(
                    item = viewProperty,
                    modifier = Modifier.fillMaxWidth(),
                    onSelect = onTargetSelected,
                )
            }
            item {
                FilterHeader(
                    filterTitle = viewProperty.contactListShown,
                    modifier = Modifier.fillMaxWidth(),
                    onFilterClicked = onFilterClicked,
                )
            }
            // The remaining entries come from followingListItems, which receives the same view
            // property plus the paging and header callbacks.
            followingListItems(viewProperty, onReachedLastItem, onPagingRetryClick, onCompanyHeaderClicked, onColleagueHeaderClicked)
        }

        (viewProperty.bottomSheet).run {
            // This runs during composition, so one of the two callbacks fires on every
            // recomposition of FollowingContent, not only when the sheet state changes. Receivers
            // must handle repeated calls with the same state.
            if (this is BottomSheetState.Shown) bottomSheetShown(this)
            else bottomSheetHidden()
        }
    }
}

/**
 * Same layout as FollowingItemRow. CompanyContactListEntry and CompanyItem are aliases of the same
 * Company type, so either row accepts the same entries.
 */
@Composable
fun CompanyItemRow(
    item: CompanyContactListEntry,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(AppColors.rowBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        CompanyAvatar(
            companyId = item.companyId,
            modifier = Modifier
                .size(32.dp)
        )

        Spacer(
            modifier = Modifier.width(8.dp)
        )

        Text(
            text = item.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.body.copy(color = AppColors.textDefault)
        )

    }
}

/**
 * Two chips, colleague and company. A tap reports that chip's list through onSelect even if it is
 * already selected, and the selected chip is read back from the view property rather than kept
 * here.
 */
@Composable
fun ContactTypeHeaders(
    item: FollowingTabViewProperty,
    modifier: Modifier,
    onSelect: (ContactListShown) -> Unit,
) {
    Row(
        modifier = modifier
            .background(AppColors.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        FilterChip(
            label = stringResource(R.string.common_colleague_text),
            onClick = {
                onSelect(ColleagueContactListShown)
            },
            selected = (item.contactListShown) is ColleagueContactListShown
        )

        Spacer(Modifier.width(8.dp))

        FilterChip(
            label = stringResource(R.string.common_company_text),
            onClick = { onSelect(CompanyContactListShown) },
            selected = (item.contactListShown) is CompanyContactListShown
        )
    }
}

@Composable
fun FilterChip(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // RoundedCornerShape(100) gives fully rounded ends. A selected chip has an accent border and
    // text on accentLight; an unselected one uses the border colour, surface and textDefault.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100),
        border = BorderStroke(1.dp, if (selected) AppColors.accent else AppColors.border),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (selected) AppColors.accentLight else AppColors.surface
        ),
        contentPadding = PaddingValues(
            horizontal = 32.dp,
            vertical = 8.dp,
        )
    ) {
        Text(
            text = label,
            color = if (selected) AppColors.accent else AppColors.textDefault
        )
    }
}

/**
 * labelText is passed to Coil's rememberAsyncImagePainter as the image source, and the result is
 * drawn clipped to a circle with no content description.
 */
@Composable
fun LabelText(labelText: String, modifier: Modifier) {
    Image(
        rememberAsyncImagePainter(labelText), null,
        modifier = modifier.clip(CircleShape)
    )
}
