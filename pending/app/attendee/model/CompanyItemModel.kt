package app.attendee.model

import androidx.databinding.ViewDataBinding
import app.binding.contact.CompanyCardBindingBase
import app.image.ImageLoader
import app.model.company.ObvaTecCompanyItem
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class CompanyItemModel : DataBindingEpoxyModel() {

    /**
     * All three properties are lateinit and must be set before binding, or reading them throws.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var company: ObvaTecCompanyItem
    lateinit var listener: CompanyClickListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are ignored.
        if (binding is CompanyCardBindingBase) {
            binding.setItem(company)
            binding.setPresenter(listener)
            binding.logoImage.loadLogo(imageLoader, company.companyId)
        }
    }
}
