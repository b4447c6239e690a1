/*
 * Data-binding Epoxy row that shows a company's logo, keyed by its id, and its name, and sends
 * root-view clicks to onClick. All three lateinit fields must be set before binding, or reading
 * them throws. The nested factory bundles the image loader and listener source that a controller
 * reads while building rows.
 */
package com.welrerio.feature.solberex.companysearch.list

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.company.CompanySearchResultHolder
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.CompanySearchResultItem
import app.companysearch3.SearchItemFactory
import imageloader.ImageLoader

abstract class CompanySearchResultModel : DataBindingEpoxyModel() {
    lateinit var imageLoader: ImageLoader

    lateinit var company: CompanySearchResultItem

    lateinit var onClick: View.OnClickListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        require(binding is CompanySearchResultHolder)

        binding.logoView.loadLogo(imageLoader, company.id)
        binding.setModel(company.name)
        company.id
        binding.root.setOnClickListener(onClick)
    }

    class CompanySearchResultModelFactory(
        val imageLoader: ImageLoader,
        val listener: SearchItemFactory
    )
}
