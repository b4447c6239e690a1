/*
 * Binds a plain-text finance row into a CompanyFinanceDetailBaseBinding. When the value has text,
 * a tap logs an address event and sends the value to onAddressClick; when copying is enabled, a
 * long press logs and copies. financeAndPerformanceTracker goes to the long-press listener, and
 * tracker is read by ItemClickListener on tap.
 */
package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.analytics.event.Tracker
import app.binding.CompanyFinanceDetailBaseBinding
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

abstract class TrackedItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var financeAndPerformanceTracker: FinanceAndPerformanceTracker
    /**
     * ItemClickListener kind 0 reads this on every tap, so it must stay initialised for as long as
     * the row can be clicked.
     */
    lateinit var tracker: Tracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types return without binding.
        if (holder !is CompanyFinanceDetailBaseBinding) return

        // Non-plain display text returns before anything is set.
        val item = this@TrackedItemModel.item.displayText as? FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
            ?: return
        holder.setItem(this@TrackedItemModel.item)
        holder.setItemContent(item)

        holder.rootLayout.apply {
            // An empty value gets no click handler, and any handler from a previous bind is
            // removed.
            if (item.value.hasText) {
                setOnClickListener(
                    ItemClickListener(target = this@TrackedItemModel, kind =  0, data = item)
                )
            } else {
                setOnClickListener(null)
            }

            when (val copyText = this@TrackedItemModel.item.copyText) {
                is FinanceInfoChildValueItem.CopyText.Enabled -> {
                    setOnLongClickListener(
                        FinanceLongClickListener(
                            financeAndPerformanceTracker,
                            this@TrackedItemModel.item,
                            listener,
                            copyText
                        )
                    )
                }

                FinanceInfoChildValueItem.CopyText.Disabled -> {
                    setOnLongClickListener(null)
                    // The flag is reset after clearing, because clearing the listener alone leaves
                    // the view long-clickable.
                    isLongClickable = false
                }
            }
        }
    }
}
