/*
 * Shows the companies a simple search found for a query, and picks what to draw from the view
 * model's list state: a spinner, an empty text, a retry button, nothing, or the list. The list
 * asks for the next page from its last row, and adds a spinner or a retry row below the items
 * according to the paging state. Each search or retry runs in a coroutine scope tied to this
 * composition.
 */
package simplesearchui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.event.Tracker
import app.companysearch.state.CompanyListState
import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.R
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import kotlinx.coroutines.launch
import simplesearch.companyresult.InitialSearchCompanyActionCreator
import simplesearch.companyresult.PagingSearchCompanyActionCreator
import simplesearch.companyresult.SearchCompanyResultViewModel
import simplesearchview.SimpleSearchCompanyResultListScreenViewPropertyFactory

/**
 * The companies the simple search found for [query]. The next page is asked for when the last row
 * shows and the list has more; a failed page or search can be retried from its row.
 */
@Composable
fun SimpleSearchCompanyResultListScreen(
    modifier: Modifier,
    query: String,
    viewModel: SearchCompanyResultViewModel,
    propertyFactory: SimpleSearchCompanyResultListScreenViewPropertyFactory,
    @Suppress("UNUSED_PARAMETER") tracker: Tracker,
    initialSearchActionCreator: InitialSearchCompanyActionCreator,
    pagingSearchActionCreator: PagingSearchCompanyActionCreator,
    onBackClick: () -> Unit,
    onItemClick: (CompanyV2SearchResultItem) -> Unit,
) {
    // This scope is kept across recompositions and cancelled when the screen leaves the
    // composition, so any search launched from here stops with the screen.
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(propertyFactory.title(query)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Each pass reads the current list state; it is bound to val state so the HasList
            // branch can pass its page number and items on.
            when (val state = viewModel.listState.value) {
                CompanyListState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                CompanyListState.Empty -> Text(
                    stringResource(R.string.simple_search_company_result_empty_text),
                    Modifier.align(Alignment.Center),
                )
                // A failed first search is retried whole, for the same query, through the initial
                // search action creator.
                CompanyListState.Failed -> TextButton(
                    onClick = { scope.launch { initialSearchActionCreator.execute(query) } },
                    modifier = Modifier.align(Alignment.Center),
                ) { Text(stringResource(R.string.error_retry_text)) }
                // Before any search has started there is nothing to draw.
                CompanyListState.Idle -> Unit
                is CompanyListState.HasList -> CompanyList(
                    state = state,
                    propertyFactory = propertyFactory,
                    onItemClick = onItemClick,
                    onLoadNext = {
                        scope.launch { pagingSearchActionCreator.execute(PageNumber(state.pageNumber.number + 1), query) }
                    },
                )
            }
        }
    }
}

/**
 * The rows of a loaded list. The onLoadNext it is given asks for the page after the list's current
 * one: at pageNumber 2 the request is for page 3 with the same query.
 */
@Composable
private fun CompanyList(
    state: CompanyListState.HasList,
    propertyFactory: SimpleSearchCompanyResultListScreenViewPropertyFactory,
    onItemClick: (CompanyV2SearchResultItem) -> Unit,
    onLoadNext: () -> Unit,
) {
    val items = state.companyList.items
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(items) { index, item ->
            Text(
                propertyFactory.itemName(item),
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
            )
            Divider()
            // The next page is asked for only from the last row, only while the server reports
            // more, and only when paging is idle. No second request goes out while a page loads or
            // after a page failed; a failed page is retried from the row added below.
            if (index == items.lastIndex && state.companyList.hasNext && state.pagingState == ErrorCode2.NONE) {
                // Keyed on the page number, so recomposing the last row for the same page does not
                // ask again. Once a new page arrives, a new last row with a new key asks once
                // more.
                LaunchedEffect(state.pageNumber) { onLoadNext() }
            }
        }
        // While a page loads, a spinner row follows the items.
        if (state.pagingState == ErrorCode2.PAGING) {
            item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        if (state.pagingState == ErrorCode2.ERROR) {
            item {
                // The retry row calls onLoadNext, so it asks again for the page that failed, the
                // one after pageNumber.
                TextButton(onClick = onLoadNext, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.error_retry_text))
                }
            }
        }
    }
}
