package app.zalvavex.epoxy

import androidx.databinding.ViewDataBinding
import app.databinding.PersonDetailBindingBase
import app.model.company.ContactListItemViewProperty
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import zalvavex.ColleagueActionListener

abstract class ViewPropertyItemModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var viewProperty: ContactListItemViewProperty

    @EpoxyAttribute
    lateinit var listener: ColleagueActionListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is skipped silently and no click handlers are set.
        if (binding !is PersonDetailBindingBase) return
        val viewProperty = viewProperty
        binding.viewModel = viewProperty

        // The root and actionLayout both trigger removal. Clicks read this.viewProperty at click
        // time, not the captured local.
        binding.root.setOnClickListener {
            listener.onRemoveItemClicked(this.viewProperty)
        }
        binding.actionLayout.setOnClickListener {
            listener.onRemoveItemClicked(this.viewProperty)
        }

        // Taps on detailLayout go to the to-do handler instead.
        binding.detailLayout.setOnClickListener {
            listener.onToDoTextClicked(this.viewProperty)
        }
    }
}
