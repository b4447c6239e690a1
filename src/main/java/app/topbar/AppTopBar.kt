package app.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's top bar: a navigation icon, an empty title and the given actions.
 */
@Composable
fun AppTopBar(
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
) {
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
    )
}

/**
 * The app's top bar with a title row (the memo editor's): a navigation icon and the given title.
 */
@Composable
fun AppTopBar(
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    title: @Composable RowScope.() -> Unit,
) {
    TopAppBar(
        title = { Row(content = title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
    )
}
