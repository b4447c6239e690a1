/*
 * Builds a pager over the tabs inside a Surface and reports the selected tab through onTabChanged
 * by collecting page changes in a launched effect.
 */
package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.companydetail.ui.TabTitle

@Composable
fun TabPager(
    modifier: Modifier,
    parentScrollState: ScrollState,
    tabs: TabPageSource,
    onTabChanged: (TabTitle) -> kotlin.Unit,
    content: @Composable () -> kotlin.Unit
) {
    // The page count lambda reads tabs.items.size, so there is one page per tab, starting on the
    // first.
    val pagerState = rememberPagerState(initialPage = 0) {
        tabs.items.size
    }
    val coroutineScope = rememberCoroutineScope()
    Surface(modifier = modifier) {
        ScreenLayout(
            pagerState,
            tabs,
            coroutineScope,
            parentScrollState,
            content
        )
    }
    // A constant key starts the collector once and keeps it running while TabPager stays composed.
    LaunchedEffect(
        key1 = true
    ) {
        val collector = TabPageCollector(
            pagerState = pagerState,
            onTabChanged = onTabChanged,
            tabs = tabs
        )
        collector(this)
    }
}
