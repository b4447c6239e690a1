package designsystem

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's tab row: the tabs that [tabs] lays out, with the one at [selectedTabIndex] marked. */
@Composable
fun AppTabRow(
    modifier: Modifier,
    selectedTabIndex: Int,
    tabs: @Composable () -> Unit,
) {
    TabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, tabs = tabs)
}

/** One tab of an [AppTabRow], labelled with [text]. */
@Composable
fun AppTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Tab(selected = selected, onClick = onClick, text = { Text(text) })
}
