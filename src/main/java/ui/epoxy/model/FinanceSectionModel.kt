package ui.epoxy.model

import app.binding.SectionHolder
import app.finance.format.FinanceInfoSectionItem
import app.finance.format.FinanceSection
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import androidx.databinding.ViewDataBinding

abstract class FinanceSectionModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var item: FinanceInfoSectionItem

    @EpoxyAttribute
    lateinit var listener: FinanceItemListener

    @EpoxyAttribute
    lateinit var secondaryListener: FinanceAndPerformanceTracker

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // A holder of any other type is left unbound.
        val holder = binding as? SectionHolder ?: return
        holder.setState(item)
        // A tap on the section header hands the section to the listener (expand or collapse). Kind 2
        // of app.handlers.SectionClickListener is the list item toggle and would cast this model to
        // ListItemView.
        holder.root.setOnClickListener { listener.onActionClick(item) }
        // Only FINANCE shows a suffix. Other sections set it to null so a reused holder does not
        // keep an earlier section's text.
        if (item.section == FinanceSection.FINANCE) {
            holder.subtitleText.text = holder.root.resources
                    .getString(R.string.company_detail_finance_and_performance_info_section_title_finance_suffix)
        } else {
            holder.subtitleText.text = null
        }
    }
}
