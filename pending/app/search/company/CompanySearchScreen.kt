/*
 * Turns a company search store's list state into a display state and renders it under a search top
 * bar. CompanySearchScreen reads store.state.value once per composition. A HasList state becomes
 * one ContentItem per company plus at most one footer row, and every other list state becomes a
 * single placeholder state. It then builds the click, paging and retry callbacks, remembering each
 * against its inputs, and hands everything to CompanySearchResultContent, which draws exactly one
 * composable per ContentShownState. Both paging callbacks share the store, the remembered
 * coroutine scope and the query.
 */
package app.search.company

import app.analytics.event.ActionDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import appbar.SearchTopAppBar
import com.welrerio.R
import simplesearch.companyresult.InitialSearchCompanyActionCreator
import simplesearch.companyresult.PagingSearchCompanyActionCreator
import simplesearch.companyresult.SearchCompanyResultViewModel
import qrcode.content.ContentItemEvent
import qrcode.content.ContentShownState
import companyview.ViewPropertyFactory
import components.CollaborationEmptyContent
import app.feed.ui.ErrorContent
import components.ErrorRetrieveContent
import components.UnknownErrorContent
import app.companysearch.state.CompanyListState
import uimodifier.displayAfter

@Composable
fun CompanySearchScreen(
    modifier: Modifier,
    query: String,
    store: SearchCompanyResultViewModel,
    viewPropertyFactory: ViewPropertyFactory,
    tracker: ActionDispatcher,
    initialSearchCompanyActionCreator: InitialSearchCompanyActionCreator,
    pagingSearchCompanyActionCreator: PagingSearchCompanyActionCreator,
    onClickNavigationBack: () -> Unit,
    navigateToCompanyDetail: (ContentItemEvent.ContentItem) -> Unit,
) {
    // Scope is tied to this composition, so work launched by the remembered actions is cancelled
    // once the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The when must cover every CompanyListState: Loading maps to ContentEmpty, NetworkError to
    // ContentRefreshing (retry screen), Empty to ContentHidden (not-found message) and Idle to
    // ContentDismissed (unknown-error screen with retry).
    val contentShownState = when (val companyListState = store.state.value) {
        is CompanyListState.HasList -> {
            // Company rows come first, in the order the store holds them, followed by at most one
            // footer row.
            val contentItems = buildList<ContentItemEvent> {
                addAll(
                    companyListState.companyList.items.map {
                        // Only the organization code and display name are carried into the row,
                        // and the click handler receives that same item.
                        ContentItemEvent.ContentItem(
                            organizationCode = it.welrerioOrganizationCode,
                            name = it.name.value,
                        )
                    },
                )

                // Footer rule: with 3 companies, Idle and hasNext true, the list has 4 entries
                // ending in ContentLoading; with hasNext false it has just the 3 companies.
                // Loading always appends ContentLoading, and PagingError appends ContentError.
                when (companyListState.pagingState) {
                    CompanyListState.HasList.PagingState.Idle -> {
                        if (companyListState.companyList.hasNext) {
                            add(ContentItemEvent.ContentLoading)
                        }
                    }

                    CompanyListState.HasList.PagingState.Loading -> {
                        add(ContentItemEvent.ContentLoading)
                    }

                    CompanyListState.HasList.PagingState.PagingError -> {
                        add(ContentItemEvent.ContentError)
                    }
                }
            }
            ContentShownState.ContentShown(contentItems)
        }

        CompanyListState.Loading -> ContentShownState.ContentEmpty
        CompanyListState.Failed.NetworkError -> {
            ContentShownState.ContentRefreshing
        }

        CompanyListState.Empty -> {
            ContentShownState.ContentHidden
        }

        CompanyListState.Idle -> ContentShownState.ContentDismissed
    }

    // Keyed on both inputs, so the handler is rebuilt only when the navigation callback or tracker
    // changes, not on every recomposition.
    val companyClickHandler = remember(navigateToCompanyDetail, tracker) {
        CompanySelectionHandler(navigateToCompanyDetail, tracker)
    }

    CompanySearchResultContent(
        modifier = modifier,
        state = contentShownState,
        onClickNavigationBack = onClickNavigationBack,
        onClickCompany = companyClickHandler,
        onReachedToLastItem = remember(store, coroutineScope, pagingSearchCompanyActionCreator, query) {
            // Query is part of the key, so a new query yields an action bound to that query
            // instead of reusing a stale one.
            LoadNextPageAction(store, coroutineScope, pagingSearchCompanyActionCreator, query)
        },
        onClickRetryInitialLoading = remember(coroutineScope, initialSearchCompanyActionCreator, query) {
            // Unlike the two paging actions, the initial retry is not given the store.
            RefreshAction(coroutineScope, initialSearchCompanyActionCreator, query)
        },
        onClickRetryPaging = remember(store, coroutineScope, pagingSearchCompanyActionCreator, query) {
            // Receives the same inputs as LoadNextPageAction, but is wired to the paging retry
            // callback rather than to reaching the last item.
            ReloadAction(store, coroutineScope, pagingSearchCompanyActionCreator, query)
        },
    )
}

@Composable
fun CompanySearchResultContent(
    modifier: Modifier = Modifier,
    state: ContentShownState,
    onClickNavigationBack: () -> Unit,
    onClickCompany: (ContentItemEvent.ContentItem, Int) -> Unit,
    onReachedToLastItem: () -> Unit,
    onClickRetryInitialLoading: () -> Unit,
    onClickRetryPaging: () -> Unit,
) {
    // Each branch below applies innerPadding so its content sits below the top bar rather than
    // under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            SearchTopAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    SearchBarBackIcon(
                        onClick = onClickNavigationBack,
                    )
                },
                title = {
                    PlanetSearchTopAppBarTitle()
                },
            )
        },
    ) { innerPadding ->
        when (state) {
            is ContentShownState.ContentShown -> {
                // Only this branch receives the company click, last-item and paging-retry
                // callbacks; the placeholder screens get at most the initial retry.
                SimpleSearchCompanyResultList(
                    contentShownState = state,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    onClickCompany = onClickCompany,
                    onReachedToLastItem = onReachedToLastItem,
                    onClickRetryPaging = onClickRetryPaging,
                )
            }

            // ContentDismissed and ContentRefreshing both retry through
            // onClickRetryInitialLoading, which runs the RefreshAction built above.
            ContentShownState.ContentDismissed -> {
                UnknownErrorContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    onClickRetry = onClickRetryInitialLoading,
                )
            }

            ContentShownState.ContentEmpty -> {
                // The empty placeholder offers no retry, and displayAfter is applied before the
                // scaffold padding.
                CollaborationEmptyContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .displayAfter()
                        .padding(innerPadding),
                )
            }

            ContentShownState.ContentHidden -> {
                // The not-found screen shows only a warning icon and title, with no retry action.
                ErrorContent(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                    icon = R.drawable.designkit_ic_warning,
                    title = R.string.common_not_found_error_title,
                )
            }

            ContentShownState.ContentRefreshing -> {
                // Reached from a NetworkError state and retried with the same initial-load
                // callback as the unknown-error screen.
                ErrorRetrieveContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    onClickRetry = onClickRetryInitialLoading,
                )
            }
        }
    }
}
