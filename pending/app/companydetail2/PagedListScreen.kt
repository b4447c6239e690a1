/*
 * Shows one paged list screen section. It reports once that the page was shown, draws a
 * placeholder chosen by the page state, and always adds a LazyColumn whose items come from
 * PageListRenderer.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail.ui.PageState
import app.feed.ui.Divider
import app.feed.ui.EmptySearchResult
import app.feed.ui.ErrorRetrieveContent
import app.theme.AppColors

@Composable
fun PagedListSection(
    modifier: Modifier,
    state: PageState,
    onPageShown: () -> Unit,
    onRetryInitialLoading: () -> Unit,
    onLastItemReached: () -> Unit,
    onRetryPaging: () -> Unit,
    onItemClick: (Any) -> Unit,
) {
    // The Unit key runs this once when the section enters composition, not again when state
    // changes.
    LaunchedEffect(Unit) {
        onPageShown()
    }

    Box(modifier = modifier.background(AppColors.screenBackground), contentAlignment = Alignment.TopStart) {
        // Each of the four handled states puts an 80dp gap above its content, while EmptyPage and
        // every other state draw nothing here.
        when (state) {
            is PageState.LoadingPage -> Column {
                Spacer(Modifier.size(80.dp))
                EmptySearchResult(modifier = Modifier.fillMaxSize(), onRetry = onRetryInitialLoading)
            }

            is PageState.RefreshingPage -> Column {
                Spacer(Modifier.size(80.dp))
                Divider(Modifier.fillMaxSize())
            }

            is PageState.ErrorPage -> Column {
                Spacer(Modifier.size(80.dp))
                ErrorRetrieveContent(modifier = Modifier.fillMaxSize(), onRetry = onRetryInitialLoading)
            }

            is PageState.IdlePage -> Column {
                Spacer(Modifier.size(80.dp))
                UnknownErrorContent(modifier = Modifier.fillMaxSize(), onRetry = onRetryInitialLoading)
            }

            is PageState.EmptyPage -> {}

            else -> {}
        }

        // The list is composed in every state and comes after the placeholder in the Box, so it is
        // drawn over it from the top-start corner.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Receives the section's own modifier, not the LazyColumn's, along with the paging
            // callbacks.
            this.PageListRenderer(
                page = state,
                modifier = modifier,
                onItemClick = onItemClick,
                onRetry = onRetryPaging,
                onLastItemReached = onLastItemReached,
            )
        }
    }
}
