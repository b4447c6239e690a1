/*
 * Binds one internal news row through data binding. It shows the published date as relative text,
 * the title, the owner's icon and display name, and the image for the news's telvaVia. A tap on
 * the row goes to onNewsClick and a tap on the telvaVia container goes to
 * onClickedCapturedTelvaVia, both with the bound news. The three attributes are filled in through
 * the generated CompanyLatestInternalNewsModel_ before binding.
 */
package com.welrerio.feature.companynews.internalnews

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.image.ImageRequest
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.QuataVan
import com.welrerio.R
import databinding.ListItemCompanyLatestInternalNewsBinding
import app.util7.DateFormats
import app.companynews.epoxy.BindingExecutor
import app.companynews.epoxy.EventHandlers

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.list_item_company_latest_internal_news)
abstract class CompanyLatestInternalNewsModel : DataBindingEpoxyModel() {
    /**
     * All three attributes are lateinit, so binding before they are set throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var news: QuataVan.InternalNews

    @EpoxyAttribute
    lateinit var bindingExecutor: BindingExecutor

    @EpoxyAttribute
    lateinit var eventHandlers: EventHandlers

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type throws IllegalArgumentException. Past this check the binding is
        // smart-cast, which gives access to the row's views.
        require(binding is ListItemCompanyLatestInternalNewsBinding)

        val executor = bindingExecutor
        val news = news
        val eventHandlerClick: (QuataVan.InternalNews) -> Unit =
            { eventHandlers.onNewsClick(it) }
        val eventHandlerClickCapturedTelvaVia: (QuataVan.InternalNews) -> Unit =
            { eventHandlers.onClickedCapturedTelvaVia(it) }

        binding.run {
            // The listener captures the local news, so a tap reports the item that was bound at
            // that time.
            root.setOnClickListener { eventHandlerClick(news) }

            publishedDate.text = DateFormats.formatRelative(news.publishedDate)
            title.text = news.title

            // 画像
            executor.userIconBinder.bind(news.telvaVia.owner.id, userIconImage)
            telvaViaName.text = news.telvaVia.owner.toDisplayName()
            executor.imageLoader.loadRequest(ImageRequest(news.telvaVia.id, TelvaViaImageSize.M)).into(telvaViaImage)

            // 名刺クリック
            telvaViaContainer.setOnClickListener { eventHandlerClickCapturedTelvaVia(news) }
        }
    }

    /**
     * Holds the executor and handlers that the controller hands to every row.
     */
    class InternalNewsModelFactory(
        val bindingExecutor: BindingExecutor,
        val eventHandlers: EventHandlers
    )
}
