/*
 * Implements one callback type that serves several unrelated actions: mode picks the branch, and
 * target, argument and p1 are cast to the types that branch expects. Mode 0 scrolls a pager, mode
 * 1 forwards to the OCR failure marker, mode 2 issues two drawing calls, and every other mode
 * removes a runnable. A mode paired with arguments of the wrong types fails with
 * ClassCastException at the first cast.
 */
package app.companysearch2

import androidx.compose.foundation.pager.PagerState
import app.telvavia.db.CapturedTelvaViaDaoImpl
import app.telvavia.db.OcrStatusUpdater
import chart.IncomeBar
import app.companyinfo.state.PeriodChartData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import searchmodel.SearchTab

/**
 * Shared single-argument callback; [mode] selects which action runs.
 */
class DispatchLambda(
    val target: Any,
    val mode: Int,
    val argument: Any?
) : (Any?) -> Any? {

    /**
     * Returns Unit for modes 0, 2 and the fallback; mode 1 returns whatever markOcrFailed returns,
     * with p1 as the continuation for that call.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val tabType = p1 as SearchTab
                val scope = target as CoroutineScope
                val pagerState = argument as PagerState
                // The tab's ordinal is the page index, e.g. the second SearchTab constant scrolls
                // to page 1; the call runs in a launched coroutine because animateScrollToPage
                // suspends.
                scope.launch { pagerState.animateScrollToPage(tabType.ordinal) }
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val cont = p1 as Continuation<Any?>
                val dao = target as CapturedTelvaViaDaoImpl
                val id = argument as String
                OcrStatusUpdater.markOcrFailed(dao, id, cont)
            }
            2 -> {
                val drawScope = p1 as i4.e_2
                val data = target as PeriodChartData
                val colors = argument as i4.f_2
                // MinusBar and PlusBar read different fields from the draw scope and the colours;
                // any other IncomeBar subtype throws.
                when (data.income) {
                    is IncomeBar.MinusBar -> {
                        i4.t_2.b(drawScope.e, colors.g, 0f, 6)
                    }
                    is IncomeBar.PlusBar -> {
                        i4.t_2.b(drawScope.g, colors.e, 0f, 6)
                    }
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
                i4.e_2.b(
                    drawScope,
                    colors.d,
                    colors.f,
                    0f,
                    0f,
                    0f,
                    124
                )
                Unit
            }
            else -> {
                // Reached by any mode other than 0, 1 and 2, so such a mode must come with a
                // zf0.d_2 target and a Runnable argument.
                val handler = (target as zf0.d_2).c
                val runnable = argument as Runnable
                handler.removeCallbacks(runnable)
                Unit
            }
        }
    }
}
