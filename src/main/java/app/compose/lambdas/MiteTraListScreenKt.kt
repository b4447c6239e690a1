/*
 * Renders a report list screen from a store's state. MiteTraListScreen collects the store's
 * viewState as Compose state and passes it to MiteTraListContent, which draws a Scaffold with a
 * toolbar and picks a body for each ReportListState case. For ContentShown, each list entry
 * becomes one LazyColumn entry: a sticky date header, a clickable report row, the top description,
 * a divider or a paging row. A remembered flag limits the scroll to the header matching
 * scrollTargetDate to one successful jump. Nothing here changes state; user actions go upward as
 * ScreenEvent values through onEvent.
 */
@file:JvmName("MiteTraListScreenKt")

package app.compose.lambdas

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.ui.CompanyLogo
import app.feed.ui.Divider
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent as ListNotLoadedContent
import app.feed.ui.UnknownErrorContent
import analysislist.MiteTraListStore
import app.theme.AppColors as Colors
import app.theme.TextStyles
import app.designkit.topbar.DesignKitTopAppBar as Toolbar
import app.util.isSameDay
import com.welrerio.R
import feature.mitetra.reportlist.ReportListState
import feature.mitetra.reportlist.ReportListState.ContentShown
import feature.mitetra.reportlist.ReportListState.Empty
import feature.mitetra.reportlist.ReportListState.ForbiddenError
import feature.mitetra.reportlist.ReportListState.Loading
import feature.mitetra.reportlist.ReportListState.NetWorkError
import feature.mitetra.reportlist.ReportListState.NotJapanese
import feature.mitetra.reportlist.ReportListState.UnknownError

/**
 * Shows a one-line label that is cut with an ellipsis. Padding comes after background, so the
 * header colour also fills the padded area.
 */
@Composable
private fun showHeaderText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(Colors.headerBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.header.copy(color = Colors.secondaryText)
    )
}

@Composable
private fun ToolbarNavigationIcon(onEvent: (ScreenEvent) -> Unit) {
    // The back arrow only reports OnBackButtonClicked to the caller. Because contentDescription is
    // null, the icon has no accessibility label.
    IconButton(onClick = { onEvent(ScreenEvent.OnBackButtonClicked) }) {
        Icon(painter = painterResource(R.drawable.designkit_ic_arrow_left), contentDescription = null)
    }
}

@Composable
private fun ToolbarTitle() {
    Text(
        text = stringResource(R.string.financial_analysis_financial_data),
        style = TextStyles.title,
    )
}

@Composable
fun MiteTraListScreen(
    modifier: Modifier,
    store: MiteTraListStore,
    onEvent: (ScreenEvent) -> Unit
) {
    // The delegated value is read on each recomposition, so every new viewState emitted by the
    // store redraws the content with that state.
    val viewState by store.viewState.collectAsState()
    MiteTraListContent(modifier, viewState, onEvent)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MiteTraListContent(
    modifier: Modifier,
    state: ReportListState,
    onEvent: (ScreenEvent) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            Toolbar(
                Modifier.fillMaxWidth(),
                { ToolbarNavigationIcon(onEvent) },
                { ToolbarTitle() },
                backgroundColor = Colors.screenBackground,
            )
        },
        backgroundColor = Colors.screenBackground,
        content = { paddingValues ->
            when (state) {
                is ContentShown -> {
                    // Both remembered values live only while the ContentShown branch is composed.
                    // If the state moves to another case and back, they are created again, so the
                    // target-date scroll can happen again.
                    val listState = rememberLazyListState()
                    val scrolled = remember { mutableStateOf(false) }

                    // Scrolls once to the header of the target date.
                    state.scrollTargetDate?.let { targetDate ->
                        LaunchedEffect(state.items) {
                            // The effect restarts whenever state.items changes, for example when a
                            // page is appended. Once a scroll has succeeded, this check stops
                            // later updates from moving the list back to the target date.
                            if (scrolled.value) return@LaunchedEffect

                            // A header with a null date never matches, because the safe call
                            // yields null and null == true is false.
                            val index = state.items.indexOfFirst {
                                it is ContentShown.ListItem.DateHeader && it.date?.isSameDay(targetDate) == true
                            }
                            // If no matching header is loaded yet, the flag stays false, so the
                            // next change to items tries again.
                            if (index < 0) return@LaunchedEffect

                            // This index is also the LazyColumn index, because the loop below adds
                            // exactly one entry for each element of items, including the top text,
                            // dividers and paging rows. If the effect is cancelled during the
                            // scroll, the next line is not reached and the flag stays false.
                            listState.scrollToItem(index)
                            scrolled.value = true
                        }
                    }

                    // Background is applied before the scaffold padding, so the list colour also
                    // fills the inset area.
                    LazyColumn(
                        modifier = Modifier
                            .background(Colors.listBackground)
                            .padding(paddingValues)
                            .fillMaxWidth(),
                        state = listState,
                    ) {
                        state.items.forEach { listItem ->
                            when (listItem) {
                                is ContentShown.ListItem.DateHeader -> stickyHeader {
                                    // A sticky header stays pinned at the top of the list until
                                    // the next header scrolls up and replaces it.
                                    showHeaderText(listItem.label, Modifier.fillMaxWidth())
                                }

                                is ContentShown.ListItem.Report -> item {
                                    // A click sends only the companyId of the row, not the whole
                                    // item.
                                    ListItem(
                                        listItem,
                                        { onEvent(ScreenEvent.OnReportItemClicked(listItem.companyId)) },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }

                                ContentShown.ListItem.TopText -> item {
                                    MiteTraHeader.TopDescription(Modifier.fillMaxWidth())
                                }

                                ContentShown.ListItem.Divider -> item {
                                    Divider(Modifier.fillMaxWidth())
                                }

                                is ContentShown.ListItem.PagingStatus.WaitingForLoad -> item {
                                    // The WaitingForLoad row is built from onEvent and the list
                                    // item. Content() is called with that object as receiver.
                                    with(MiteTraListItem(onEvent, listItem)) { Content() }
                                }

                                ContentShown.ListItem.PagingStatus.Loading -> item {
                                    // The paging Loading row reuses the same loading composable as
                                    // the full-screen Loading case, but sized to the row width
                                    // only.
                                    ListNotLoadedContent(Modifier.fillMaxWidth())
                                }

                                is ContentShown.ListItem.PagingStatus.Error -> item {
                                    // The paging Error row is built in the same way as
                                    // WaitingForLoad, with its own wrapper type.
                                    with(MiteTraButtonItem(onEvent, listItem)) { Content() }
                                }
                            }
                        }
                    }
                }

                // The empty case centres an icon and a message in a box that fills the body.
                Empty -> Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.financial_analysis_chart),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.financial_analysis_updated_reports_not_exists),
                            textAlign = TextAlign.Center,
                            style = TextStyles.message.copy(color = Colors.messageText),
                        )
                    }
                }

                // No onRetry is passed here, so the forbidden case offers no action from this
                // screen.
                ForbiddenError -> ErrorContent(
                    modifier = Modifier.fillMaxSize(),
                    icon = R.drawable.designkit_ic_warning,
                    message = R.string.error_forbidden_message_text,
                )

                // The error action reloads the list.
                NetWorkError -> ErrorRetrieveContent(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { onEvent(ScreenEvent.OnScreenErrorRetryButtonClicked) }
                )

                // The error action reloads the list, as it does for network errors.
                UnknownError -> UnknownErrorContent(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { onEvent(ScreenEvent.OnScreenErrorRetryButtonClicked) }
                )

                // The icon is passed by position. The button is labelled with the set-language
                // text and sends OnChangeLanguageButtonClicked instead of a retry event.
                NotJapanese -> ErrorContent(
                    Modifier.fillMaxSize(),
                    R.drawable.financial_analysis_chart,
                    message = R.string.financial_analysis_reports_available_only_in_japanese,
                    retryText = R.string.financial_analysis_set_language,
                    onRetry = { onEvent(ScreenEvent.OnChangeLanguageButtonClicked) }
                )

                // While the first load runs, the loading content fills the whole body.
                Loading -> ListNotLoadedContent(Modifier.fillMaxSize())
            }
        }
    )
}

/**
 * Draws a report row with the company logo, name and description. clickable comes before
 * background and padding, so the touch area and its feedback cover the whole padded row.
 */
@Composable
private fun ListItem(
    item: ContentShown.ListItem.Report,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(Colors.listBackground)
            .padding(start = 32.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompanyLogo(
            modifier = Modifier.size(44.dp),
            id = item.companyId,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this column the width left after the 44 dp logo and the 16 dp spacer.
        // As a result, a long company name is cut with an ellipsis instead of pushing the row
        // wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.companyName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.itemTitle,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The description has no maxLines, so it can wrap onto several lines and make the row
            // taller.
            Text(
                text = item.description,
                style = TextStyles.itemSubtitle.copy(color = Colors.secondaryText),
            )
        }
    }
}
