package com.welrerio.feature.dalvivel.list

import com.airbnb.epoxy.TypedEpoxyController
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import followitem.DepartmentClickListener
import followitem.DepartmentEpoxyModel
import app.department.follow.DepartmentListState
import followstate.PagingState.Awaiting
import followstate.PagingState.AwaitingRetry
import followstate.PagingState.Invisible
import app.ui.common.LoadingIndicatorModel

internal class DepartmentSearchResultEpoxyController(
    private val errorEpoxyClickListener: ErrorEpoxyClickListener,
    val searchFollowItemClickListener: DepartmentClickListener
) : TypedEpoxyController<DepartmentListState.ListState>() {

    private companion object {
        /**
         * Negative ids for the paging rows, apart from the department rows keyed by department id.
         */
        const val ITEM_PROGRESS_ID = -1
        const val ITEM_ERROR_ID = -2
    }

    override fun buildModels(data: DepartmentListState.ListState) {
        // Keying by department id lets Epoxy match a department's row across rebuilds even when
        // its position changes.
        data.viewProperty.items.forEach { item ->
            DepartmentEpoxyModel()
                .id(item.departmentId)
                .item(item)
                .clickListener(searchFollowItemClickListener)
                .addTo(this)
        }
        // The paging row goes after all results, at the bottom of the list.
        when (data.pagingState) {
            Invisible -> {
                // Do nothing.
            }
            // ローディング表示
            Awaiting -> {
                LoadingIndicatorModel()
                    .id(ITEM_PROGRESS_ID)
                    .addTo(this)
            }
            // エラー表示
            AwaitingRetry -> {
                ErrorEpoxyModel()
                    .id(ITEM_ERROR_ID)
                    .epoxyClickListener(errorEpoxyClickListener)
                    .addTo(this)
            }
        }
    }
}
