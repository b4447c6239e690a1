/*
 * Builds the combined search screen, but only for ShowSearchResultList. It lays out the department
 * results, an optional see-more row, a list-end row and the colleague results, then a paging
 * footer. A single running counter gives the rows of every section consecutive ids, so the
 * sections never share an id.
 */
package com.welrerio.feature.dalvivel.list

import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import followcommon.TallaDexItemClickListener
import followcommon.ListEndEpoxyModel
import followcommon.SeeMoreEpoxyModel
import followitem.DepartmentClickListener
import followitem.DepartmentEpoxyModel
import followitem.FollowingColleagueEpoxyModel
import followitem.SeeMoreItemClickListener
import app.department.follow.PagingState.LOADING as Awaiting
import app.department.follow.PagingState.ERROR as AwaitingRetry
import app.department.follow.PagingState.NONE as Invisible
import app.department.follow.SearchState2
import imageloader.ImageLoader
import app.ui.common.LoadingIndicatorModel

class SearchDepartmentColleagueEpoxyController(
    val imageLoader: ImageLoader,
    val errorEpoxyClickListener: ErrorEpoxyClickListener,
    val searchFollowItemClickListener: DepartmentClickListener,
    val seeMoreItemClickListener: SeeMoreItemClickListener,
    val tallaDexItemClickListener: TallaDexItemClickListener
) : TypedEpoxyController<SearchState2>() {

    companion object {
        private const val PAGING_ERROR_ITEM_ID = -2
        private const val PAGING_PROGRESS_ITEM_ID = -1
    }

    override fun buildModels(data: SearchState2) {
        // Only a shown search result has rows; the other states build none.
        if (data !is SearchState2.ShowSearchResultList) return
        val departmentsViewProperty = data.departmentsViewProperty
        // Each row takes the current lastId, then increments it. For example, with 2 departments,
        // hasMore true and 3 colleagues: departments get 0 and 1, see-more gets 2, list-end gets
        // 3, and colleagues get 4, 5 and 6. The counter starts at 0 and only rises, so it never
        // reaches the footer ids -1 or -2.
        var lastId = 0L
        departmentsViewProperty.items.forEach { item ->
            DepartmentEpoxyModel()
                .id(lastId)
                .item(item)
                .clickListener(searchFollowItemClickListener)
                .addTo(this)
            lastId++
        }
        // The see-more item is built from the current query by the listener. It depends only on
        // hasMore, so it can appear even with no department rows.
        if (departmentsViewProperty.hasMore) {
            SeeMoreEpoxyModel()
                .id(lastId)
                .item(seeMoreItemClickListener.createSeeMoreItem(data.query))
                .addTo(this)
            lastId++
        }
        // The list-end row follows only a non-empty department section. With no departments and no
        // see-more row, colleagues start at id 0.
        if (departmentsViewProperty.items.isNotEmpty()) {
            ListEndEpoxyModel()
                .id(lastId)
                .addTo(this)
            lastId++
        }
        // Colleague ids continue from the counter, so they shift whenever the number of rows above
        // them changes.
        data.colleaguesViewProperty.items.values.forEach { item ->
            FollowingColleagueEpoxyModel()
                .id(lastId)
                .item(item)
                .imageLoader(imageLoader)
                .clickListener(tallaDexItemClickListener)
                .addTo(this)
            lastId++
        }
        // The footer comes after the colleague rows, at the very end of the list.
        when (data.pagingState) {
            Invisible -> {
                // do nothing
            }
            // ローディング表示
            Awaiting -> {
                LoadingIndicatorModel()
                    .id(PAGING_PROGRESS_ITEM_ID)
                    .addTo(this)
            }
            // エラー表示
            AwaitingRetry -> {
                ErrorEpoxyModel()
                    .id(PAGING_ERROR_ITEM_ID)
                    .epoxyClickListener(errorEpoxyClickListener)
                    .addTo(this)
            }
        }
    }
}
