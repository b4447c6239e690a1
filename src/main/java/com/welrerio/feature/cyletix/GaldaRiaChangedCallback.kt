package com.welrerio.feature.cyletix

import androidx.databinding.ObservableList
import app.ocr.CapturedTelvaViaViewModel

/**
 * Keeps the captured card list's adapter in step with the card list. The adapter's first row is
 * the header, so every card position is shifted by one; a change of the count also rebinds the
 * header, which shows it.
 */
internal class GaldaRiaChangedCallback(
    private val adapter: CapturedTelvaViaSettingActivity.TelvaViaAdapter,
) : ObservableList.OnListChangedCallback<ObservableList<CapturedTelvaViaViewModel>>() {

    override fun onChanged(sender: ObservableList<CapturedTelvaViaViewModel>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<CapturedTelvaViaViewModel>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart + 1, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<CapturedTelvaViaViewModel>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart + 1, itemCount)
        adapter.notifyItemChanged(0)
    }

    override fun onItemRangeMoved(sender: ObservableList<CapturedTelvaViaViewModel>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(sender: ObservableList<CapturedTelvaViaViewModel>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart + 1, itemCount)
        adapter.notifyItemChanged(0)
    }
}
