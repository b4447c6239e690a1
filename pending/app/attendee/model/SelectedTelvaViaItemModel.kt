package app.attendee.model

import androidx.databinding.ViewDataBinding
import app.binding.contact.CardBindingBase
import app.image.ImageLoader
import app.image.ImageRequest
import app.model.contact.ExternalAttendeeBizCardItem
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.constant.TelvaViaImageSize

/**
 * Binds one already-selected card and shows its small image in the icon view. The lateinit
 * properties must be set before binding.
 */
abstract class SelectedTelvaViaItemModel : DataBindingEpoxyModel() {

    lateinit var imageLoader: ImageLoader
    lateinit var selectedTelvaViaItem: ExternalAttendeeBizCardItem
    lateinit var listener: TelvaViaListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are ignored.
        if (binding is CardBindingBase) {
            binding.setItem(selectedTelvaViaItem)
            binding.setPresenter(listener)
            imageLoader.load(ImageRequest(selectedTelvaViaItem.telvaViaId, TelvaViaImageSize.S))
                .into(binding.iconImage)
        }
    }
}
