package app.search

import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import search.ui.SolbeRexTabType

class TabChangeHandler(
    private val activity: SimpleSearchActivity,
    private val tabType: SolbeRexTabType,
) {
    /**
     * Suspends until the use case has saved the search scope for this handler's tab.
     */
    suspend operator fun invoke() {
        activity.simpleSearchUseCase.loadTab(tabType)
    }
}
