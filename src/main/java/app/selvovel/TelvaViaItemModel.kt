/*
 * Epoxy model that fills a TelvaViaItemBinding from dto, showing "-" for an empty name, a null
 * company or a null department. It also sets the click listener the provider gives for the
 * record's id and loads the record's small image into telvaViaImage.
 */
package app.selvovel

import app.binding.message.TelvaViaItemBinding
import imageloading.loadInto
import app.image.ImageLoader
import imagemodel.ImageRequest
import app.navigation2.TelvaViaRecord
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Name
import androidx.databinding.ViewDataBinding

abstract class TelvaViaItemModel : DataBindingEpoxyModel() {

    /**
     * All three lateinit fields must be set before setDataBindingVariables runs, or reading them throws.
     */
    lateinit var dto: TelvaViaRecord

    lateinit var listener: TelvaViaDetailProvider

    lateinit var imageLoader: ImageLoader

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are left untouched.
        if (binding !is TelvaViaItemBinding) return

        val name =
            if (dto.name.toString().isEmpty()) Name("-", null) else dto.name

        val company = dto.companyName ?: "-"
        val division = dto.departmentName ?: "-"

        // Binding a copy leaves dto itself unchanged, so a later bind starts again from the
        // original values.
        val telvaVia = dto.copy(
            name = name,
            companyName = company,
            departmentName = division
        )

        binding.setTelvaVia(telvaVia)
        binding.setListener(listener.getDetail(TelvaViaId(dto.telvaViaId)))

        // Both the listener and the image request use the id from dto, not from the copy.
        val requestBuilder = imageLoader.loadRequest(
            ImageRequest(
                TelvaViaId(dto.telvaViaId),
                TelvaViaImageSize.S
            )
        )
        requestBuilder.loadInto(binding.telvaViaImage)
    }
}
