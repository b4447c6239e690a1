package com.welrerio.feature.solberex.result.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.company.CompanySearchResultHolder
import com.airbnb.epoxy.DataBindingEpoxyModel
import imageloader.ImageLoader
import app.screens.StateFactory
import company.CompanyListEntry

abstract class SolbeRexResultModel : DataBindingEpoxyModel() {
    /**
     * All lateinit fields must be assigned before binding, or reading them throws.
     */
    lateinit var imageLoader: ImageLoader

    lateinit var company: CompanyListEntry

    lateinit var onClick: View.OnClickListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // The binding must be a CompanySearchResultHolder, or IllegalArgumentException is thrown.
        require(binding is CompanySearchResultHolder)

        // The logo is keyed by the company's id, and the name comes from its name.
        binding.logoView.loadLogo(imageLoader, company.id)
        binding.setModel(company.name)
        company
        binding.root.setOnClickListener(onClick)
    }

    class SolbeRexResultModelFactory(
        val imageLoader: ImageLoader,
        val listener: StateFactory
    )
}
