/*
 * Renders the screens' top bar with Material's TopAppBar, passing on the caller's modifier and
 * background color and putting the caller's content in the bar's row.
 */
package app.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The screens' top bar: the navigation icon, then the title, on [backgroundColor].
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    title: @Composable RowScope.() -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
) {
    TopAppBar(modifier = modifier, backgroundColor = backgroundColor) {
        // The icon is emitted before the title, so it sits at the start of the row.
        navigationIcon()
        title()
    }
}
