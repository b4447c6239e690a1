/*
 * Builds the department list from a DepartmentListState, but only when the state is ListState. A
 * loaded list gets a header row, one row per department, and then at most one footer row picked by
 * the paging state. Ids are assigned so that the header, rows and footers never share one.
 */
package com.welrerio.feature.dalvivel.list

import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import followitem.DepartmentClickListener
import followitem.DepartmentEpoxyModel
import followitem.DepartmentHeaderEpoxyModel
import app.department.follow.DepartmentListState
import app.department.follow.PagingState.LOADING as Awaiting
import app.department.follow.PagingState.ERROR as AwaitingRetry
import app.department.follow.PagingState.NONE as Invisible
import app.ui.common.LoadingIndicatorModel

class DepartmentListEpoxyController(
    val errorEpoxyClickListener: ErrorEpoxyClickListener,
    val clickListener: DepartmentClickListener,
) : TypedEpoxyController<DepartmentListState>() {

    companion object {
        /**
         * The id layout is header 0, departments 1..n, progress -1 and error -2. For example,
         * three departments take ids 1, 2 and 3.
         */
        private const val HEADER_ITEM_ID = 0
        private const val PAGING_ERROR_ITEM_ID = -2
        private const val PAGING_PROGRESS_ITEM_ID = -1
    }

    override fun buildModels(data: DepartmentListState) {
        // Only a loaded list has rows; the loading, empty and error states build none.
        if (data !is DepartmentListState.ListState) return
        val viewProperty = data.viewProperty
        // The header appears only when there is at least one department. An empty list that is
        // still loading shows just the spinner.
        if (viewProperty.items.isNotEmpty()) {
            DepartmentHeaderEpoxyModel()
                .id(HEADER_ITEM_ID)
                .addTo(this)
        }
        // Ids are position-based, offset by one to avoid the header's 0. If an item is inserted at
        // the front, every later row's id shifts, so Epoxy treats those rows as changed rather
        // than moved.
        viewProperty.items.forEachIndexed { index, item ->
            DepartmentEpoxyModel()
                .id(index + 1L)
                .item(item)
                .clickListener(clickListener)
                .addTo(this)
        }
        // The footer follows the last department row; NONE adds nothing.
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
