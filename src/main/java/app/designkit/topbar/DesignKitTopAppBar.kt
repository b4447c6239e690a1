package app.designkit.topbar

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The screens' top app bar: a navigation icon and a title, on the theme's primary colour unless a
 * screen gives its own background.
 */
@Composable
fun DesignKitTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = backgroundColor,
    )
}
