package epoxy.models

import androidx.databinding.ViewDataBinding
import app.binding.company.ItemClickBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.RecentlyViewedCompany
import app.screens.CompanyItemClickListener

@EpoxyModelClass(layout = R.layout.item_recently_viewed_company_simple)
abstract class RecentlyViewedCompanyModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var company: RecentlyViewedCompany

    @EpoxyAttribute
    lateinit var onClick: CompanyItemClickListener

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // The layout must inflate ItemClickBinding, or require throws IllegalArgumentException.
        // Only the company name reaches the binding, not the whole entity.
        require(holder is ItemClickBinding)
        holder.item = company.name
        holder.clickListener = onClick
    }
}
