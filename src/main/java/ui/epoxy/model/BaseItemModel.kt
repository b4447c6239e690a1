/*
 * Binds a finance row with asset display text into a CompanyInfoViewHolder and sets or clears its
 * long-press copy handler. Unlike the other row models it sets no click handler. The lateinit
 * fields must be assigned before binding.
 */
package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.binding.CompanyInfoViewHolder
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

abstract class BaseItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var tracker: FinanceAndPerformanceTracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types are skipped entirely.
        if (holder !is CompanyInfoViewHolder) return

        // The branch's `item` shadows the field: inside, `item` is the asset text, and the model's
        // item is reached through `this.item` or the labelled form.
        when (val item = item.displayText) {
            is FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText -> {
                holder.setViewModel(this@BaseItemModel.item)
                holder.setChildModel(item)

                val parentLayout = holder.rootLayout
                when (val copyText = this.item.copyText) {
                    is FinanceInfoChildValueItem.CopyText.Enabled -> {
                        parentLayout.setOnLongClickListener(
                            FinanceLongClickListener(
                                tracker,
                                this.item,
                                listener,
                                copyText
                            )
                        )
                    }

                    FinanceInfoChildValueItem.CopyText.Disabled -> {
                        // Clearing the listener alone leaves the view long-clickable, so the flag
                        // is reset afterwards.
                        parentLayout.setOnLongClickListener(null)
                        parentLayout.isLongClickable = false
                    }
                }
            }

            else -> {}
        }
    }
}
