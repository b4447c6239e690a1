package app.solberex

import me.MeRepositoryImpl
import app.analytics.event.ActionDispatcher
import app.analytics.event.MiscTapEvents
import app.callbacks.IntPriorityQueue
import app.callbacks2.GaldaRiaUseCase
import app.ui.callbacks2.TelvaViaUseCase
import app.error.ApiErrorMessageHandler
import app.error.ForceLogoutHandler
import app.util6.ActivityCoroutineScope
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SolbeRexPresenter @Inject constructor(
    val view: LegacySolbeRexActivity,
    val analyticsTracker: ActionDispatcher,
) : CoroutineScope by ActivityCoroutineScope() {

    val disposables = IntPriorityQueue()

    @Inject
    lateinit var meRepository: MeRepositoryImpl

    @Inject
    lateinit var searchUseCase: GaldaRiaUseCase

    @Inject
    lateinit var telvaViaUseCase: TelvaViaUseCase

    @Inject
    lateinit var errorHandler: ApiErrorMessageHandler

    @Inject
    lateinit var forceLogoutHandler: ForceLogoutHandler

    private var lastQueryLength = 0
    private var lastIsFocused = false

    private var searchJob: Job? = null

    /**
     * A query with no kanaKanjiPattern match searches after a 200 ms delay. A matching query
     * searches only on first focus, or when characters are deleted while focused.
     */
    fun search(query: String, isFocused: Boolean) {
        val length = query.length
        when (kanaKanjiPattern.containsMatchIn(query)) {
            false -> launchSearch(query, true)
            true -> {
                // 最初のフォーカスのみ即時検索
                if (!lastIsFocused && isFocused) launchSearch(query, false)

                // フォーカスしている状態の時、文字を削除したタイミングで即時検索
                if (lastIsFocused && isFocused && lastQueryLength > length) {
                    // Deleting down to an empty query searches at once; otherwise the search waits
                    // 200 ms.
                    launchSearch(query, length != 0)
                }
            }
        }
        // Stored after the checks so the next call compares against this input.
        lastQueryLength = length
        lastIsFocused = isFocused
    }

    private fun launchSearch(query: String, delayed: Boolean) {
        // Cancelling the previous job means only the last call within 200 ms reaches the view.
        searchJob?.cancel()
        searchJob = launch {
            if (delayed) delay(200L)
            analyticsTracker.dispatch(
                MiscTapEvents(0)
            )
            // Updated only when the job actually runs, not when it is cancelled during the delay.
            currentQuery = query
            view.applySearchCondition(query, currentSort)
        }
    }

    companion object {
        val DEFAULT_SORT = TelvaViaSort.EXCHANGE_DATE_DESC
    }

    var currentQuery = ""

    var currentSort = DEFAULT_SORT

    private val kanaKanjiPattern =
        Regex("[\uff21-\uff3a\uff41-\uff5a\u3041-\u3093\u30a1-\u30f3\u4e00-\u9fa5]")

}
