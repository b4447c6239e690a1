/*
 * Renders the list body for one UI state: a loading indicator, a lazy list of rows, an empty-state
 * message, or an unknown-error view with retry. Every branch applies the padding passed in, so its
 * content keeps clear of the surrounding bars. Row taps go to onItemClick and retry taps go to
 * onRetry, both given at construction.
 */
package app.beldatra.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrerio.R
import app.telvavia.item.UiState
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.LoadingContent
import app.feed.ui.UnknownErrorContent

class UserListContent(
    private val state: UiState,
    private val onItemClick: (String, String?) -> Unit,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        when (state) {
            UiState.Loading -> {
                LoadingContent(Modifier.fillMaxSize().padding(innerPadding))
            }

            is UiState.Shown -> {
                // Unlike the other branches, the list is not given fillMaxSize.
                LazyColumn(modifier = Modifier.padding(innerPadding)) {
                    // Rows have no keys and are looked up in state.items by position, and a new
                    // UserListItemLambda is built each time a row composes.
                    items(state.items.size) { index ->
                        UserListItemLambda(state.items, onItemClick)(this, index)
                    }
                }
            }

            // Empty shows the information icon and the no-cards message and offers no retry
            // action.
            UiState.Empty -> {
                ErrorRetrieveContent(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    image = R.drawable.designkit_ic_information,
                    description = R.string.notification_resignee_update_list_no_biz_cards,
                )
            }

            UiState.UnknownError -> {
                UnknownErrorContent(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    onRetry = onRetry
                )
            }
        }
    }
}
