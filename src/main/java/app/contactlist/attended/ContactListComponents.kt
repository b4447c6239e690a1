/*
 * Builds the contact list screen from Compose pieces. A pull-to-refresh box reads the store's view
 * property, maps its refresh state to both the gesture and the indicator, and hands the content
 * state to a lazy list. That list gets its rows from SegmentResultTask and scrolls back to the top
 * each time the given tap flow emits while the screen is resumed. The other composables are
 * standalone pieces: a row of four icon actions that report clicks to the shared
 * DorveFenScreenListener, two section headers and a one-line section title.
 */
package app.contactlist.attended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.attendees.DorveFenViewProperty.ContentState
import app.attendees.DorveFenViewProperty.RefreshState
import app.contact.event.DorveFenStore
import app.theme.AppColors
import app.theme.ColorPalette
import app.theme.TextStyles

/**
 * Places four 44dp icon buttons in one row, with a label centred under each, and wires each button
 * to its own listener callback. The first button has a 16dp start margin and each gap is 24dp. So
 * the buttons start at 16, 84, 152 and 220dp from the layout's start, and the last one ends at
 * 264dp.
 */
@Composable
internal fun ContactListCreateActions(
    modifier: Modifier,
    listener: DorveFenScreenListener
) {
    ConstraintLayout(
        modifier = modifier
            .background(AppColors.surface)
            .padding(vertical = 16.dp)
    ) {
        val (
            createContactButton,
            createContactText,
            goingContactButton,
            goingContactText,
            comingContactButton,
            comingContactText,
            onlineMeetingButton,
            onlineMeetingText
        ) = createRefs()

        IconButton(
            onClick = listener.onCreateNewClicked,
            modifier = Modifier
                .size(44.dp)
                .constrainAs(createContactButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, margin = 16.dp)
                }
        ) {
            Icon(painter = painterResource(R.drawable.ic_create_contact), contentDescription = null)
        }
        Text(
            text = stringResource(R.string.contact_list_tab_create_contact_action_text),
            modifier = Modifier
                .constrainAs(createContactText) {
                    // Only this label is capped at 66dp and centred. A long first label wraps
                    // inside that width and stays centred under its button, while the other labels
                    // keep their natural width.
                    linkTo(start = createContactButton.start, end = createContactButton.end)
                    top.linkTo(createContactButton.bottom, margin = 6.dp)
                }
                .widthIn(max = 66.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )

        IconButton(
            onClick = listener.onVisitGoingClicked,
            modifier = Modifier
                .size(44.dp)
                .constrainAs(goingContactButton) {
                    // Each later button takes its top from the first button rather than from the
                    // parent. This keeps all four on one line, and they move together if the first
                    // button's top constraint changes.
                    top.linkTo(createContactButton.top)
                    // Each button is chained to its neighbour's end, so changing the size of one
                    // button shifts every button to its right.
                    start.linkTo(createContactButton.end, margin = 24.dp)
                }
        ) {
            Icon(painter = painterResource(R.drawable.ic_create_going_contact), contentDescription = null)
        }
        Text(
            text = stringResource(R.string.contact_list_tab_create_going_contact_action_text),
            modifier = Modifier.constrainAs(goingContactText) {
                linkTo(start = goingContactButton.start, end = goingContactButton.end)
                top.linkTo(goingContactButton.bottom, margin = 6.dp)
            },
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )

        IconButton(
            onClick = listener.onVisitComingClicked,
            modifier = Modifier
                .size(44.dp)
                .constrainAs(comingContactButton) {
                    top.linkTo(createContactButton.top)
                    start.linkTo(goingContactButton.end, margin = 24.dp)
                }
        ) {
            Icon(painter = painterResource(R.drawable.ic_create_coming_contact), contentDescription = null)
        }
        Text(
            text = stringResource(R.string.contact_list_tab_create_coming_contact_action_text),
            modifier = Modifier.constrainAs(comingContactText) {
                linkTo(start = comingContactButton.start, end = comingContactButton.end)
                top.linkTo(comingContactButton.bottom, margin = 6.dp)
            },
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )

        IconButton(
            onClick = listener.onOnlineMeetingClicked,
            modifier = Modifier
                .size(44.dp)
                .constrainAs(onlineMeetingButton) {
                    top.linkTo(createContactButton.top)
                    start.linkTo(comingContactButton.end, margin = 24.dp)
                }
        ) {
            Icon(painter = painterResource(R.drawable.ic_online_meeting), contentDescription = null)
        }
        Text(
            text = stringResource(R.string.contact_list_online_meeting_text),
            modifier = Modifier.constrainAs(onlineMeetingText) {
                linkTo(start = onlineMeetingButton.start, end = onlineMeetingButton.end)
                top.linkTo(onlineMeetingButton.bottom, margin = 6.dp)
            },
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )
    }
}

/**
 * Puts the title at the start and the action icon at the end, and only the icon responds to
 * onClick. Background is applied before padding, so the section colour also fills the 16dp side
 * padding.
 */
@Composable
fun RegisteredSubHeader(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.main_contactlist_registered_sub_header_title),
            style = TextStyles.style01.copy(color = ColorPalette.color07)
        )
        IconButton(onClick = onClick) {
            Icon(painter = painterResource(R.drawable.ic_sub_header_action), contentDescription = null)
        }
    }
}

@Composable
internal fun ContactListTabs(
    modifier: Modifier = Modifier,
    state: ContentState,
    listener: DorveFenScreenListener,
    bottomNavigationTappedEventFlow: Flow<Unit>
) {
    // Remembered so the scroll position survives recomposition, and shared with the scroll-to-top
    // effect below.
    val listState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Scroll back to the top whenever the bottom navigation item is tapped again
    LaunchedEffect(bottomNavigationTappedEventFlow) {
        // Collection runs only while the lifecycle is at least RESUMED and starts again on each
        // resume, so taps emitted while below RESUMED are not collected here. The effect is keyed
        // on the flow, so passing a different flow instance restarts it.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            bottomNavigationTappedEventFlow.collect {
                // Launching in the composition scope lets collect return at once, so a new tap is
                // handled while an earlier animation is still running. The new scroll then takes
                // over the list state from the running one.
                coroutineScope.launch { listState.animateScrollToItem(0) }
            }
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState
    ) {
        // The rows of the content state (the create actions first), as SegmentResultTask's type 0 adds them.
        SegmentResultTask(state, listener, modifier, 0).invoke(this)
    }
}

/**
 * Wraps the contact list in a pull-to-refresh box that follows the store's state, and draws the
 * refresh indicator over the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    store: DorveFenStore,
    listener: DorveFenScreenListener,
    bottomNavigationTappedEventFlow: Flow<Unit>
) {
    // collectAsState recomposes this function on every store emission, so the view property is
    // recomputed from each new state.
    val state = store.state.collectAsState().value.viewProperty()
    val refresh = state.refresh
    // For example, Enable with isRefreshing true keeps the indicator spinning, while Disable
    // always reports false.
    val refreshing = when (refresh) {
        RefreshState.Disable -> false
        is RefreshState.Enable -> refresh.isRefreshing
    }
    // The refreshing flag is passed in on every recomposition, so the indicator stops only once
    // the store reports isRefreshing false. onRefresh only notifies the listener and does not
    // change this flag itself.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = { listener.onPullRefresh() })
    // With RefreshState.Disable the gesture is switched off, so pulling does nothing and
    // onPullRefresh is not called from here.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState, enabled = refresh is RefreshState.Enable)
    ) {
        ContactListTabs(
            modifier = Modifier.fillMaxSize(),
            state = state.content,
            listener = listener,
            bottomNavigationTappedEventFlow = bottomNavigationTappedEventFlow
        )
        // Declared after the list in the Box, so it draws on top of it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The count fills the string resource's format argument; for example, 3 is substituted into the
 * draft header text. The caller's modifier comes first, so any size it sets bounds both the
 * background and the padding inside it.
 */
@Composable
fun DraftSubHeader(count: Int, modifier: Modifier) {
    Text(
        text = stringResource(R.string.my_contact_list_draft_sub_header, count),
        modifier = modifier
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyles.style01.copy(color = ColorPalette.color07)
    )
}

@Composable
fun SectionTitle(modifier: Modifier = Modifier, title: String) {
    // fillMaxWidth comes before padding, so the background spans the full width while the text is
    // inset by 16dp. A long title is cut to one line ending in an ellipsis.
    Text(
        text = title,
        modifier = modifier
            .background(AppColors.sectionBackground)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.style01.copy(color = ColorPalette.color07)
    )
}
