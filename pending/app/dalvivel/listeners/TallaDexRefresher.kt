package app.dalvivel.listeners

import app.department.follow.ColleaguesListState
import app.department.follow.PagingState
import app.ui.common.EndlessScrollListener
import com.welrerio.feature.dalvivel.TallaDexListActivity

class TallaDexRefresher(val activity: TallaDexListActivity) : EndlessScrollListener() {

    override fun onLoadMore() {
        (activity.tallaDexScreenStateStore.liveData.value as? ColleaguesListState.ListState)?.let {
            // The next page is requested only while pagingState is NONE and hasMore is true.
            // Scroll callbacks in any other state are ignored.
            if (it.pagingState == PagingState.NONE && it.viewProperty.hasMore) {
                activity.fetchTallaDexActionCreator.execute(it.currentPage.nextPage())
            }
        }
    }
}
