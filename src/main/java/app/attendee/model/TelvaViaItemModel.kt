/*
 * Epoxy row model for one business card in a pickable list: it binds the card, listener and
 * selected flag, loads the small card image and colors the row by selection.
 */
package app.attendee.model

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.binding.contact.ContactRowBindingBase
import app.image.ImageLoader
import app.image.ImageRequest
import app.model.contact.ExternalAttendeeBizCardItem
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize

abstract class TelvaViaItemModel : DataBindingEpoxyModel() {

    lateinit var imageLoader: ImageLoader
    lateinit var telvaVia: ExternalAttendeeBizCardItem
    lateinit var listener: TelvaViaListener
    /**
     * Defaults to false, so a row shows as unselected unless the caller sets it.
     */
    var selected: Boolean = false

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is ContactRowBindingBase) {
            binding.setItem(telvaVia)
            binding.setPresenter(listener)
            binding.setSelected(selected)
            imageLoader.loadRequest(ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.S))
                .into(binding.imageView)
            // The color resource is resolved against the row's own context. A selected row gets
            // the blue background, and any other row gets the gray one.
            binding.layoutContainer.setBackgroundColor(
                ContextCompat.getColor(
                    binding.layoutContainer.context,
                    if (selected) R.color.blue_selected_background else R.color.gray_f9f9f9
                )
            )
        }
    }
}
