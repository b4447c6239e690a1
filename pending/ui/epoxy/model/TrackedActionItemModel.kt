package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.analytics.event.Tracker
import app.binding.CompanyFinanceDetailBaseBinding
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

/**
 * Binds like TrackedItemModel, but taps go to onItemActionClick through ItemActionClickListener.
 * `tracker` logs taps and `financeAndPerformanceTracker` logs long presses. Every lateinit
 * property must be set first.
 */
abstract class TrackedActionItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var financeAndPerformanceTracker: FinanceAndPerformanceTracker
    lateinit var tracker: Tracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        if (holder !is CompanyFinanceDetailBaseBinding) return

        // Any display text other than PlainDisplayText returns here, leaving the view unbound.
        val item = this@TrackedActionItemModel.item.displayText as? FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
            ?: return
        holder.setItem(this@TrackedActionItemModel.item)
        holder.setItemContent(item)

        holder.rootLayout.apply {
            if (item.value.hasText) {
                // kind 0 requires the target to be a TrackedActionItemModel and the data a
                // PlainDisplayText.
                setOnClickListener(
                    ItemActionClickListener(target = this@TrackedActionItemModel, kind = 0, data = item)
                )
            } else {
                setOnClickListener(null)
            }

            when (val copyText = this@TrackedActionItemModel.item.copyText) {
                is FinanceInfoChildValueItem.CopyText.Enabled -> {
                    setOnLongClickListener(
                        FinanceLongClickListener(
                            financeAndPerformanceTracker,
                            this@TrackedActionItemModel.item,
                            listener,
                            copyText
                        )
                    )
                }

                FinanceInfoChildValueItem.CopyText.Disabled -> {
                    setOnLongClickListener(null)
                    // Needed for recycled views, because setOnLongClickListener(null) leaves the
                    // view long-clickable.
                    isLongClickable = false
                }
            }
        }
    }
}
