package app.detail.epoxy

import androidx.databinding.ViewDataBinding
import app.binding.OpportunityListItemBinding
import app.opportunity.flux.OpportunityItemViewProperty
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R

@EpoxyModelClass(layout = R.layout.company_detail_item_company_opportunity)
abstract class OpportunityListModel : DataBindingEpoxyModel() {


    @EpoxyAttribute
    lateinit var viewProperty: OpportunityItemViewProperty
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ItemActionFactory

    /**
     * viewProperty and listener must both be set before binding, or the lateinit access throws.
     */
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are left untouched.
        if (binding !is OpportunityListItemBinding) return
        with(binding) {
            setItem(viewProperty)
            setReferenceClickListener(listener.createAction(viewProperty.referenceUrl))
        }
    }
}
