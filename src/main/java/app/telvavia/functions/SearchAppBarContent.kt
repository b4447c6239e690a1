/*
 * Full-width top app bar that puts the back button in the navigation slot and puts the search
 * field, with its placeholder and text callback, in the title slot.
 */
package app.telvavia.functions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designkit.topbar.DesignKitTopAppBar as SansanAppBar

@Composable
fun SearchAppBar(
    onClickNavigationBack: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    onSearchTextValueChange: (String) -> Unit,
) {
    SansanAppBar(
        modifier = modifier.fillMaxWidth(),
        navigationIcon = { NavigationBackButton(onClickNavigationBack) },
        title = { SearchAppBarContent(onSearchTextValueChange, placeholder) },
    )
}
