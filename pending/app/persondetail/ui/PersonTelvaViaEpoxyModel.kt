/*
 * Binds a card image row in an Epoxy list: for an ImageBinding it exposes the position and the
 * person-detail view model to the layout, then requests the M-size image of the card at that
 * position in ownBizCards into the row's image view. Other binding types are ignored.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import app.telvavia.cache.ImageRequest
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel
import app.persondetail.databinding.ImageBinding

abstract class PersonTelvaViaEpoxyModel(
    private val position: Int,
    private val viewModel: PersonDetailViewModel
) : DataBindingEpoxyModel() {
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding is ImageBinding) {
            binding.imageResId = position
            binding.personDetail = viewModel
            val imageView = binding.telvaViaImageView
            viewModel.ownBizCards?.let {
                // With three cards, positions 0 to 2 load and position 3 skips; a null ownBizCards
                // skips loading too.
                if (it.size > position) {
                    val telvaVia = it[position]
                    val request = ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.M)
                    viewModel.imageLoader.j(request).Q(imageView)
                }
            }
            // Only the row at position 0 attaches the global layout listener.
            if (position == 0) {
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(TelvaViaLayoutListener(binding))
            }
        }
    }
}
