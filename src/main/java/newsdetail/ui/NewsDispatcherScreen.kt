/*
 * Shows the news dispatcher flow: NewsDispatcherScreen reads the current NewsState from the store
 * and passes it, with navigation and fetch callbacks, to NewsDispatcherContent. That content draws
 * a Scaffold with a back-arrow top bar and picks one body for each state. A loaded NewsItem is
 * handed to the detail callback instead of being drawn, while the other states show a divider or
 * an error layout.
 */
package newsdetail.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose2.DesignKitTopAppBar
import app.feed.ui.Divider
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.UnknownErrorContent
import app.news2.NewsState
import app.news2.NewsState.Dismissed
import app.news2.NewsState.Empty
import app.news2.NewsState.NewsItem
import app.news2.NewsState.Refreshing
import app.news2.NewsState.Unused
import com.welrerio.R
import company.news.flux.NewsDispatcher

@Composable
internal fun NewsDispatcherScreen(
    modifier: Modifier,
    store: NewsDispatcher,
    navigateBack: () -> Unit,
    navigateToNewsDetail: (item: NewsItem) -> Unit,
    navigateToPlayStore: () -> Unit,
    fetchNews: () -> Unit
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state, and
    // reading value makes each new state recompose this function.
    val uiState = store.dispatcherState.collectAsStateWithLifecycle().value
    // Both retry callbacks run the same fetchNews.
    NewsDispatcherContent(
        modifier = modifier,
        uiState = uiState,
        navigateBack = navigateBack,
        onUnknownRetry = fetchNews,
        navigateToPlayStore = navigateToPlayStore,
        onRetry = fetchNews,
        navigateToNewsDetail = navigateToNewsDetail
    )
}

/**
 * Every callback defaults to a no-op, so callers may pass only a modifier and a state.
 */
@Composable
internal fun NewsDispatcherContent(
    modifier: Modifier,
    uiState: NewsState,
    navigateBack: () -> Unit = {},
    onRetry: () -> Unit = {},
    onUnknownRetry: () -> Unit = {},
    navigateToPlayStore: () -> Unit = {},
    navigateToNewsDetail: (item: NewsItem) -> Unit = {}
) {

    // The back button shows in every state, and innerPadding keeps each body below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            DesignKitTopAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = navigateBack,
                        content = ComposableSingletons.backIcon
                    )
                }
            )
        }
    ) { innerPadding ->

        when (uiState) {

            // Hands the loaded item over to the detail screen once.
            is NewsItem -> LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so a later, different NewsItem does not restart it
                // while this branch stays composed.
                navigateToNewsDetail(uiState)
            }

            Empty -> Divider(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
            )

            // Shows the unknown error, whose retry goes through onUnknownRetry.
            Unused -> UnknownErrorContent(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                onRetry = onUnknownRetry
            )

            Dismissed -> ErrorRetrieveContent(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                onRetry = onRetry
            )

            // Shows the not-found error with no retry action.
            NewsState.Shown -> ErrorContent(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                icon = R.drawable.designkit_ic_warning,
                title = R.string.common_not_found_error_title
            )

            // Shows the update prompt, whose retry button runs navigateToPlayStore.
            Refreshing -> ErrorContent(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                icon = R.drawable.designkit_ic_warning,
                title = R.string.error_require_latest_app_version_title_text,
                message = R.string.error_require_latest_app_version_message_text,
                onRetry = navigateToPlayStore,
                retryText = R.string.feed_app_update_link_text
            )
        }
    }
}
