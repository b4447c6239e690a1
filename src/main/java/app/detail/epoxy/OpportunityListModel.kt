package app.detail.epoxy

import androidx.databinding.ViewDataBinding
import app.binding.OpportunityListItemBinding
import app.opportunity.flux.OpportunityItemViewProperty
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class OpportunityListModel : DataBindingEpoxyModel() {


    lateinit var viewProperty: OpportunityItemViewProperty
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
