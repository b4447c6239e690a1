/*
 * Lays out the tabbed screen as a column: a tab row on top whose selection follows the pager's
 * current page, then a full-height horizontal pager whose pages render the supplied content. The
 * tab row and pager share one PagerState. Nested scroll events from inside the pages are routed to
 * a holder built from the scroll behavior.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.zIndex
import ay.elevationShadow
import h80.AppTabRow
import kotlinx.coroutines.CoroutineScope

class ScreenLayout(
    val tabState: PagerState,
    val bottomBar: BottomBarState,
    val scope: CoroutineScope,
    val scrollBehavior: a1.b2_2,
    val content: ComposableLambda
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // zIndex 1 keeps the tab row drawn above the pager that follows it in the column.
            AppTabRow(
                Modifier.fillMaxWidth().elevationShadow(4).zIndex(1.0f),
                tabState.currentPage,
                rememberComposableLambda(
                    1742399477,
                    true,
                    ScreenTopContent(bottomBar, tabState, scope)
                )
            )

            // Remembered without keys, so the holder keeps the scrollBehavior from the first
            // composition even if a different one is passed later.
            val nestedScrollHolder = remember { NestedScrollHolder(scrollBehavior) }
            HorizontalPager(
                state = tabState,
                modifier = Modifier.fillMaxHeight().nestedScroll(nestedScrollHolder, null),
                pageContent = rememberComposableLambda(
                    -758126187,
                    true,
                    ScreenBodyContent(content)
                )
            )
        }
    }
}
