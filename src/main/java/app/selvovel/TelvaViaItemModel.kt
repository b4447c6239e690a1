package app.selvovel

import app.binding2.TelvaViaItemBinding
import app.imagebinding.loadInto
import app.imageloader.TelvaViaImageLoader
import app.imagemodel.ImageRequest
import app.navigation2.TelvaViaRecord
import com.airbnb.epoxy.k_2
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Name
import androidx.databinding.ViewDataBinding

abstract class TelvaViaItemModel : k_2() {

    /**
     * All three lateinit fields must be set before H runs, or reading them throws.
     */
    lateinit var dto: TelvaViaRecord

    lateinit var listener: TelvaViaDetailProvider

    lateinit var imageLoader: TelvaViaImageLoader

    override fun H(binding: ViewDataBinding) {
        // Other binding types are silently skipped.
        if (binding !is TelvaViaItemBinding) return

        // Empty or missing values are shown as "-". copy leaves dto itself untouched.
        val name =
            if (dto.name.toString().isEmpty()) Name("-", null) else dto.name

        val company = dto.company ?: "-"
        val division = dto.division ?: "-"

        val telvaVia = dto.copy(
            name = name,
            company = company,
            division = division
        )

        binding.setTelvaVia(telvaVia)
        binding.setListener(listener.getDetail(TelvaViaId(dto.telvaViaId)))

        val requestBuilder = imageLoader.load(
            ImageRequest(
                TelvaViaId(dto.telvaViaId),
                TelvaViaImageSize.S
            )
        )
        loadInto(requestBuilder, binding.telvaViaImage)
    }
}
