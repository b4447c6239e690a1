package app.telvavia.list

import androidx.databinding.ViewDataBinding
import app.handlers.DispatchingClickListener
import app.handlers.SecondaryClickDispatcher
import app.companydetail2.TelvaViaMessage
import app.image.ImageLoader
import app.image.request.ImageRequest
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize

@EpoxyModelClass(layout = R.layout.contact_detail_view_message_input_form_telvavia_item)
abstract class TelvaViaEpoxyModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var telvaVia: TelvaViaMessage

    @EpoxyAttribute
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute
    var listener: TelvaViaActionListener? = null

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type returns with nothing bound.
        if (binding !is TelvaViaHolder) {
            return
        }
        imageLoader.load(ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.S)).into(binding.telvaViaImage)
        // Each bind replaces both click listeners. The listeners get this model, whose listener
        // may be null.
        binding.telvaViaImage.setOnClickListener(DispatchingClickListener(4, this))
        binding.actionButton.setOnClickListener(SecondaryClickDispatcher(1, this))
    }
}
