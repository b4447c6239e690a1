/*
 * Epoxy list row for one company news item in the item_feed_company_news layout, created through
 * ModelFactory, which sets its ID, news, renderer and listener. On bind, drawing the row and
 * wiring its clicks are left to the FeedBodyRenderer.
 */
package com.welrerio.feature.companynews.companynews

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.domain.entity.QuataVan
import app.companynews.CompanyNewsListener
import app.companynews.FeedBodyRenderer
import app.databinding.CompanyNewsItemBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.item_feed_company_news)
abstract class CompanyNewsItemModel :
    DataBindingEpoxyModel() {

    /**
     * DoNotHash leaves these fields out of Epoxy's model diffing, so a change to them alone is not
     * seen as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var news: QuataVan.CompanyNews
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bindingExecutor: FeedBodyRenderer
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: CompanyNewsListener

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // A binding of any other type is left untouched.
        if (binding !is CompanyNewsItemBinding) return
        // 表示内容とクリック処理の設定は bindingExecutor に任せる
        bindingExecutor.bind(binding, news, listener::onCompanyNewsClicked) { clickedNews ->
            listener.onCompanyNewsClicked(clickedNews, false)
        }
    }

    class ModelFactory(
        private val bindingExecutor: FeedBodyRenderer,
        private val listener: CompanyNewsListener
    ) {
        fun create(news: QuataVan.CompanyNews): CompanyNewsItemModel_ =
            CompanyNewsItemModel_()
                .id(news.hashCode().toLong())
                .news(news)
                .bindingExecutor(bindingExecutor)
                .listener(listener)
    }
}
