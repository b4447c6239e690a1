package app.zalvavex.epoxy

import androidx.databinding.ViewDataBinding
import app.databinding.PersonDetailBindingBase
import app.model.company.ContactListItemViewProperty
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import zalvavex.ColleagueActionListener

@EpoxyModelClass(layout = R.layout.item_contact_list_contact)
abstract class ViewPropertyItemModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var viewProperty: ContactListItemViewProperty

    @EpoxyAttribute
    lateinit var listener: ColleagueActionListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is skipped silently and no click handlers are set.
        if (binding !is PersonDetailBindingBase) return
        val viewProperty = viewProperty
        binding.setViewModel(viewProperty)

        // The root and actionLayout both open the contact's detail. Clicks read this.viewProperty at
        // click time, not the captured local.
        binding.root.setOnClickListener {
            listener.trackOpenContactDetailForResult(ContactId(this.viewProperty.contactId))
        }
        binding.actionLayout.setOnClickListener {
            listener.trackOpenContactDetailForResult(ContactId(this.viewProperty.contactId))
        }

        // Taps on the reaction area open the contact's reaction users instead.
        binding.bottomView.setOnClickListener {
            listener.openContactDetail(ContactId(this.viewProperty.contactId))
        }
    }
}
