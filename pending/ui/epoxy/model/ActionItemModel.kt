package ui.epoxy.model

import androidx.databinding.ViewDataBinding
import app.binding.CompanyFinanceDetailBaseBinding
import app.dialog.SwitchClickListener
import app.finance.format.FinanceInfoChildValueItem
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener

/**
 * Binds a presentation-materials row. Unlike the other models, it shows the nested displayText and
 * sets a tap listener on every bind regardless of item state.
 */
abstract class ActionItemModel : com.airbnb.epoxy.DataBindingEpoxyModel() {

    lateinit var listener: FinanceItemListener
    lateinit var item: FinanceInfoChildValueItem

    lateinit var tracker: FinanceAndPerformanceTracker

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        if (holder !is CompanyFinanceDetailBaseBinding) return

        val data = item.displayTextData as? FinanceInfoChildValueItem.DisplayTextData.FinancialResultsPresentationMaterials
            ?: return
        holder.setItem(item)
        holder.setItemContent(data.displayText)

        holder.rootLayout.apply {
            // kind 2 is passed as-is to SwitchClickListener, together with this model and the
            // display text.
            setOnClickListener(
                SwitchClickListener(owner = this@ActionItemModel, kind = 2, payload = data)
            )

            when (val copyText = item.copyText) {
                is FinanceInfoChildValueItem.CopyText.Enabled -> {
                    setOnLongClickListener(
                        FinanceLongClickListener(
                            tracker,
                            item,
                            listener,
                            copyText
                        )
                    )
                }

                FinanceInfoChildValueItem.CopyText.Disabled -> {
                    setOnLongClickListener(null)
                    // A recycled view keeps longClickable true after a null listener, so it is
                    // switched off here.
                    isLongClickable = false
                }
            }
        }
    }
}
