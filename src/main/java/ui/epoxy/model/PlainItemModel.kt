/*
 * Binds a finance row with plain display text into a SectionViewHolder, passing both the whole
 * item and its text, and sets or clears the long-press copy handler on the container. The lateinit
 * fields must be set before binding.
 */
package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.binding.SectionViewHolder
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

abstract class PlainItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var tracker: FinanceAndPerformanceTracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types are ignored.
        if (holder !is SectionViewHolder) return

        // Non-plain display text returns before any setter runs, leaving the previous bind's
        // listeners in place.
        val item = this@PlainItemModel.item.displayText as? FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
            ?: return
        holder.setViewModel(this@PlainItemModel.item)
        holder.setItem(item)

        val parentLayout = holder.container
        when (val copyText = this@PlainItemModel.item.copyText) {
            is FinanceInfoChildValueItem.CopyText.Enabled -> {
                // Only Enabled reaches the long-click listener, which depends on that cast.
                parentLayout.setOnLongClickListener(FinanceLongClickListener(tracker, this@PlainItemModel.item, listener, copyText))
            }

            FinanceInfoChildValueItem.CopyText.Disabled -> {
                // The flag is reset after clearing, since clearing the listener alone keeps the
                // view long-clickable.
                parentLayout.setOnLongClickListener(null)
                parentLayout.isLongClickable = false
            }
        }
    }
}
