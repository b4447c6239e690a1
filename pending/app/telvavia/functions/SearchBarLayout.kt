package app.telvavia.functions

import actions.MultiActionLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feed.ui.SearchBar

@Composable
fun SearchAppBarContent(
    onQueryChanged: (String) -> Unit,
    placeholder: String,
) {
    val modifier = Modifier.fillMaxWidth()
    // Handlers are remembered with onQueryChanged as key, so they are rebuilt only when that
    // callback changes.
    val textChangeHandler = remember(onQueryChanged) { MultiActionLambda(2, onQueryChanged) }
    val queryAction = remember(onQueryChanged) { QueryAction(0, onQueryChanged) }
    // The clear action is handler type 0, which passes the event's query text to onQueryChanged.
    val searchTextHandler = remember(onQueryChanged) { ScreenEventHandler(0, onQueryChanged) }
    SearchBar(
        modifier = modifier,
        onSearchTextValueChange = textChangeHandler,
        onSearchAction = queryAction,
        onSearchClearAction = searchTextHandler,
        placeholder = placeholder,
    )
}
