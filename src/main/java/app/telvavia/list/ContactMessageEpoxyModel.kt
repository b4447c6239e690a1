/*
 * Binds a colleague row of the message input form: shows the user's name and routes taps on the
 * clickable area through a dispatcher that receives this model.
 */
package app.telvavia.list

import androidx.databinding.ViewDataBinding
import app.callbacks2.ClickDispatcher
import app.contactmessage.ContactMessageUserListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.ContactMessageUser

@EpoxyModelClass(layout = R.layout.contact_detail_view_message_input_form_colleague_item)
abstract class ContactMessageEpoxyModel : DataBindingEpoxyModel() {
    /**
     * Must be set before binding, since reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var contactMessageUser: ContactMessageUser

    @EpoxyAttribute
    var listener: ContactMessageUserListener? = null

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is left untouched, with no name or listener set.
        if (binding !is ContactMessageHolder) {
            return
        }
        binding.nameText.text = contactMessageUser.name
        binding.clickableArea.setOnClickListener(ClickDispatcher(3, this))
    }
}
