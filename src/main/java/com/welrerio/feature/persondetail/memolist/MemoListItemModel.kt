package com.welrerio.feature.persondetail.memolist

import app.personhistory.TelvaViaHistoryBaseEpoxyModel
import com.welrerio.R

/** One memo of the memo list screen: the memo at [position] of the view model's last result, with its owner. */
class MemoListItemModel(position: Int, viewModel: MemoListViewModel) : TelvaViaHistoryBaseEpoxyModel(position, viewModel) {

    override fun getDefaultLayout(): Int = R.layout.person_detail_item_memo_list
}
