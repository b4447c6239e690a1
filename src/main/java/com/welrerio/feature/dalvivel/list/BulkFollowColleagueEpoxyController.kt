/*
 * Turns a bulk-follow list state into Epoxy rows. Each time the state is set, buildModels adds one
 * colleague row per entry in the items map. It then adds at most one footer row, chosen by the
 * paging state. Every colleague row gets the same image loader and click listener from the
 * constructor.
 */
package com.welrerio.feature.dalvivel.list

import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import followcommon.TallaDexItemClickListener
import followitem.FollowingColleagueEpoxyModel
import app.department.follow.DepartmentFollowState as BulkFollowState
import app.department.follow.PagingState.LOADING as Awaiting
import app.department.follow.PagingState.ERROR as AwaitingRetry
import app.department.follow.PagingState.NONE as Invisible
import imageloader.ImageLoader
import app.ui.common.LoadingIndicatorModel

class BulkFollowColleagueEpoxyController(
    val imageLoader: ImageLoader,
    val errorEpoxyClickListener: ErrorEpoxyClickListener,
    val tallaDexItemClickListener: TallaDexItemClickListener
) : TypedEpoxyController<BulkFollowState.List>() {

    /**
     * The footer rows use fixed negative ids, so Epoxy sees the spinner or error row as the same
     * row across rebuilds.
     */
    private companion object {
        const val PAGING_ERROR_ITEM_ID = -2L
        const val PAGING_PROGRESS_ITEM_ID = -1L
    }

    override fun buildModels(data: BulkFollowState.List) {
        // Rows follow the iteration order of the map's values. Ids come from userId as a string,
        // so a colleague keeps its row identity when others are added or removed.
        data.colleagueListViewProperty.items.values.forEach { item ->
            FollowingColleagueEpoxyModel()
                .id(item.userId.toString())
                .item(item)
                .imageLoader(imageLoader)
                .clickListener(tallaDexItemClickListener)
                .addTo(this)
        }
        // The footer is added after all colleague rows, so it always sits at the end of the list.
        when (data.pagingState) {
            // Do nothing.
            Invisible -> {
            }
            // ローディング表示
            Awaiting -> {
                LoadingIndicatorModel()
                    .id(PAGING_PROGRESS_ITEM_ID)
                    .addTo(this)
            }
            // エラー表示
            AwaitingRetry -> {
                // The error row only receives errorEpoxyClickListener; what a tap does depends on
                // that listener.
                ErrorEpoxyModel()
                    .id(PAGING_ERROR_ITEM_ID)
                    .epoxyClickListener(errorEpoxyClickListener)
                    .addTo(this)
            }
        }
    }
}
