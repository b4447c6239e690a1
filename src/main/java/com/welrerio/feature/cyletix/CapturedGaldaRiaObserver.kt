package com.welrerio.feature.cyletix

import itemsection.ItemSection
import app.ocr.CapturedTelvaViaViewModel

// Adapter positions are the list positions shifted by one; position 0 is refreshed after inserts and removals.
class CapturedGaldaRiaObserver(
    private val presenter: CapturedTelvaViaSettingActivity.Presenter
) : ItemSection.ListChangedCallback<ItemSection<CapturedTelvaViaViewModel>>() {

    override fun onChanged(sender: ItemSection<CapturedTelvaViaViewModel>?) {
        // A whole-list change is handed to the presenter instead of being mapped to adapter
        // positions.
        presenter.onDataChanged()
    }

    override fun onItemRangeChanged(
        sender: ItemSection<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeChanged(positionStart + 1, itemCount, null)
    }

    override fun onItemRangeInserted(
        sender: ItemSection<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeInserted(positionStart + 1, itemCount)
        // Row 0 is rebound after every insert or removal, not only the shifted rows.
        presenter.notifyItemChanged(0)
    }

    override fun onItemAdded(sender: ItemSection<*>?, position: Int) {
        // A single added item is reported as a change at the shifted position, not as an insert.
        presenter.notifyItemRangeChanged(position + 1, 1)
    }

    override fun onItemRangeRemoved(
        sender: ItemSection<CapturedTelvaViaViewModel>?,
        positionStart: Int,
        itemCount: Int
    ) {
        presenter.notifyItemRangeRemoved(positionStart + 1, itemCount)
        presenter.notifyItemChanged(0)
    }
}
