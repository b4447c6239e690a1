/*
 * Binds the placeholder row shown in place of a hidden company-news item. It applies the same
 * first-item or plain background as the visible row, shows the relative date and a message built
 * from the company name, and gives the listener two actions: cancel the hide, or show the hidden
 * content. Both actions pass news itself, not the model.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import app.home.databinding.CompanyNewsHiddenBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.CompanyNews

/**
 * 企業ニュース（非表示）
 */
@EpoxyModelClass(layout = R.layout.main_home_item_company_news_hidden)
@SuppressLint("NonConstantResourceId")
abstract class CompanyNewsHiddenModel : DataBindingEpoxyModel() {
    /**
     * DoNotHash, so a different news value alone leaves the hash unchanged and does not rebind the
     * row; only isFirstItem affects it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var news: CompanyNews
    @EpoxyAttribute
    @JvmField
    var isFirstItem: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: NewsEventListener? = null

    /**
     * Throws IllegalArgumentException if given any binding other than CompanyNewsHiddenBinding.
     */
    override fun setDataBindingVariables(dataBinding: ViewDataBinding) {
        require(dataBinding is CompanyNewsHiddenBinding)

        val root = dataBinding.root
        if (isFirstItem) {
            root.setBackgroundResource(R.drawable.main_home_bg_feed_first_item)
            root.foreground = AppCompatResources.getDrawable(root.context, R.drawable.main_home_bg_feed_first_item_ripple)
        } else {
            root.setBackgroundResource(R.color.white)
            val context = root.context
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
            root.foreground = AppCompatResources.getDrawable(context, value.resourceId)
        }

        dataBinding.tvDate.text = DateFormats.formatRelative(news.publishedDate)
        // The company name fills the format argument of the hidden-item message string.
        dataBinding.tvMessage.text = dataBinding.root.context.getString(R.string.main_home_item_feed_company_news_hidden_message, news.companyName)

        // Unlike the visible row, the root has no click listener here; only these two buttons
        // react.
        dataBinding.btnCancel.setOnClickListener { listener?.onCancelHideClick(news) }
        dataBinding.btnShowHiddenContent.setOnClickListener { listener?.onShowHiddenContentClick(news) }
    }
}
