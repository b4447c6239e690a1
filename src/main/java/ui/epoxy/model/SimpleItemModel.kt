/*
 * Binds a finance row with fiscal display text into a CompanyFinanceChildBaseBinding and sets or
 * clears the container's long-press copy handler. The lateinit fields must be assigned before
 * Epoxy binds.
 */
package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.binding.CompanyFinanceChildBaseBinding
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

abstract class SimpleItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var tracker: FinanceAndPerformanceTracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types skip binding entirely.
        if (holder !is CompanyFinanceChildBaseBinding) return

        // Any display text other than fiscal returns before any setter, so the view keeps its
        // earlier state.
        val item = this@SimpleItemModel.item.displayText as? FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText
            ?: return
        holder.setViewModel(this@SimpleItemModel.item)
        holder.setItem(item)

        val parentLayout = holder.container
        when (val copyText = this@SimpleItemModel.item.copyText) {
            is FinanceInfoChildValueItem.CopyText.Enabled -> {
                // The long-click listener is built only here, with copy text already narrowed to
                // Enabled, as its cast requires.
                parentLayout.setOnLongClickListener(FinanceLongClickListener(tracker, this@SimpleItemModel.item, listener, copyText))
            }

            FinanceInfoChildValueItem.CopyText.Disabled -> {
                // The long-clickable flag is reset after clearing, since clearing the listener
                // alone leaves the view long-clickable.
                parentLayout.setOnLongClickListener(null)
                parentLayout.isLongClickable = false
            }
        }
    }
}
