package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designkit.topbar.DesignKitTopAppBar as TopAppBar

/** The design kit's top app bar under the name the news screens import. */
@Composable
fun DesignKitTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
) = TopAppBar(modifier, navigationIcon, title)
