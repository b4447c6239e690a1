package messageform

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.message2.ContactMessageEffect
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.ContactMessageUser

/**
 * A colleague picked for the message being written on the contact detail screen: the name and a button that takes
 * the colleague off the message again.
 */
@EpoxyModelClass(layout = R.layout.contact_detail_view_message_input_form_colleague_item)
abstract class MessageColleagueInputFormModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var contactMessageUser: ContactMessageUser

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var colleagueRemoveActionCreator: ContactMessageEffect

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.root.findViewById<TextView>(R.id.colleagueInputNameText).text = contactMessageUser.name
        // The user is read at click time, so a rebound row removes the colleague it shows.
        binding.root.findViewById<ImageView>(R.id.colleagueInputRemoveButton).setOnClickListener {
            colleagueRemoveActionCreator.update(contactMessageUser)
        }
    }
}
