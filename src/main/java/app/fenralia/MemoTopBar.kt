/*
 * Builds the memo editor's top bar by handing AppTopBar a back IconButton and a title, both taken
 * from TopBarContents.
 */
package app.fenralia

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topbar.AppTopBar
import app.fenralia.TopBarContents.editMemoAppBar
import app.fenralia.TopBarContents.topBarNavigationIcon

@Composable
internal fun buildTopBar(
    onClickNavigationBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon button calls onClickNavigationBack directly, and modifier is passed through
    // unchanged.
    AppTopBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickNavigationBack, content = topBarNavigationIcon)
        },
        title = editMemoAppBar,
    )
}
