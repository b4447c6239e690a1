package bizcardselect

import androidx.databinding.ViewDataBinding
import app.binding2.VirtualCardItemTelvaViaBinding
import app.image.ImageLoader
import app.navigation2.TelvaViaRecord
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import imageloading.loadInto
import imagemodel.ImageRequest

/** One card of the virtual card's card select list: its names, its image, and the tap that picks it. */
@EpoxyModelClass(layout = R.layout.virtual_card_item_biz_card)
abstract class TelvaViaSelectItemModel : DataBindingEpoxyModel() {

    /** All three must be set before the model is bound. */
    @EpoxyAttribute lateinit var item: TelvaViaRecord

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: TelvaViaRecordItemClickListener

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var imageLoader: ImageLoader

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding !is VirtualCardItemTelvaViaBinding) return
        binding.setCardData(item)
        binding.setClickListener(listener.getDetail(TelvaViaId(item.telvaViaId)))
        imageLoader.loadRequest(ImageRequest(TelvaViaId(item.telvaViaId), TelvaViaImageSize.S))
            .loadInto(binding.imageLoadingLayout.telvaViaImageView)
    }
}
