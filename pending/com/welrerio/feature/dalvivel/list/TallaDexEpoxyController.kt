package com.welrerio.feature.dalvivel.list

import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import followcommon.TallaDexItemClickListener
import followitem.FollowingColleagueEpoxyModel
import app.department.follow.ColleaguesListState
import followstate.PagingState.Awaiting
import followstate.PagingState.AwaitingRetry
import followstate.PagingState.Invisible
import imageloader.ImageLoader
import app.ui.common.LoadingIndicatorModel

internal class TallaDexEpoxyController(
    val imageLoader: ImageLoader,
    val errorEpoxyClickListener: ErrorEpoxyClickListener,
    val tallaDexItemClickListener: TallaDexItemClickListener
) : TypedEpoxyController<ColleaguesListState.ListState>() {

    companion object {
        /**
         * Negative, so they never equal a row index, which starts at 0.
         */
        private const val PAGING_ERROR_ITEM_ID = -2
        private const val PAGING_PROGRESS_ITEM_ID = -1
    }

    override fun buildModels(data: ColleaguesListState.ListState) {
        // Ids are positions in the map's iteration order, not user ids. The third colleague is
        // always id 2, so an id points to a different user when the order changes.
        data.viewProperty.colleagueMap.values.forEachIndexed { index, item ->
            FollowingColleagueEpoxyModel()
                .id(index)
                .item(item)
                .imageLoader(imageLoader)
                .clickListener(tallaDexItemClickListener)
                .addTo(this)
        }
        // Added after the colleagues, so the loading or retry row is last. Invisible adds no row.
        when (data.pagingState) {
            Invisible -> {
                // Do nothing.
            }
            // ローディング表示
            Awaiting -> {
                LoadingIndicatorModel()
                    .id(PAGING_PROGRESS_ITEM_ID)
                    .addTo(this)
            }
            // 次ページローディングエラー
            AwaitingRetry -> {
                ErrorEpoxyModel()
                    .id(PAGING_ERROR_ITEM_ID)
                    .epoxyClickListener(errorEpoxyClickListener)
                    .addTo(this)
            }
        }
    }
}
