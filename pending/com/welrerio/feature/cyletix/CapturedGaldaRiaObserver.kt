package com.welrerio.feature.cyletix

import androidx.databinding.ObservableList
import app.ocr.CapturedTelvaViaViewModel

// Adapter positions are the list positions shifted by one; position 0 is refreshed after inserts and removals.
internal class CapturedGaldaRiaObserver(
    private val presenter: CapturedTelvaViaSettingActivity.TelvaViaAdapter
) : ObservableList.OnListChangedCallback<ObservableList<CapturedTelvaViaViewModel>>() {

    override fun onChanged(sender: ObservableList<CapturedTelvaViaViewModel>?) {
        // A whole-list change is handed to the presenter instead of being mapped to adapter
        // positions.
        presenter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(
        sender: ObservableList<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeChanged(positionStart + 1, itemCount, null)
    }

    override fun onItemRangeInserted(
        sender: ObservableList<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeInserted(positionStart + 1, itemCount)
        // Row 0 is rebound after every insert or removal, not only the shifted rows.
        presenter.notifyItemChanged(0)
    }

    fun onItemAdded(sender: ObservableList<*>?, position: Int) {
        // A single added item is reported as a change at the shifted position, not as an insert.
        presenter.notifyItemRangeChanged(position + 1, 1)
    }

    // A move is handed over as a whole-list change, like onChanged.
    override fun onItemRangeMoved(
        sender: ObservableList<CapturedTelvaViaViewModel>?,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        presenter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(
        sender: ObservableList<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeRemoved(positionStart + 1, itemCount)
        presenter.notifyItemChanged(0)
    }
}
