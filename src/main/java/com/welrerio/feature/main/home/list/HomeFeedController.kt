/*
 * Turns a feed state and a promotion state into the Home tab's Epoxy rows. buildModels adds an
 * optional promotion row first, then either one NewsRowModel per visible news item or a single
 * MessageRowModel. Epoxy tells the rows apart by the ids given here. News and message rows share
 * one layout. A tapped news row hands its item to onNewsClick, and the promotion row reports to
 * promotionListener.
 */
package com.welrerio.feature.main.home.list

import android.view.View
import android.widget.TextView
import app.home.feed.PromotionActionListener
import app.home.feed.PromotionEpoxyModel_
import app.promotion2.FeedItem
import app.promotion2.FeedState
import app.promotion2.InAppPromotionState
import app.promotion2.PromotionState2
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.welrerio.R
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeatureType
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.ZalmeBex

/**
 * Builds the Home tab's rows: the in-app promotion while one is offered and not closed (the scan
 * promotion only where it may show), then one row a news item (its kind and headline), or a message
 * while the feed is empty or failed.
 */
internal class HomeFeedController(
    private val onNewsClick: (FeedBody) -> Unit,
    private val promotionListener: PromotionActionListener,
) : Typed2EpoxyController<FeedState?, PromotionState2>() {

    override fun buildModels(feedState: FeedState?, promotionState: PromotionState2) {
        val inAppPromotion = promotionState.inAppPromotionState
        // The promotion row is added only for Content that is not closed. A smartphone-scan
        // promotion also needs canShowTelvaviaScanPromotion, while any other feature type skips
        // that check.
        if (inAppPromotion is InAppPromotionState.Content && promotionState.isNotClosed &&
            (inAppPromotion.property.featureType != FeatureType.TELVAVIA_SCAN_BY_SMARTPHONE || inAppPromotion.canShowTelvaviaScanPromotion)
        ) {
            PromotionEpoxyModel_().apply {
                promotionViewProperty = inAppPromotion.property
                // Qualified with this@HomeFeedController because inside apply the bare name would
                // resolve to the model's own promotionListener property.
                promotionListener = this@HomeFeedController.promotionListener
            }.id(PROMOTION).addTo(this)
        }
        // A null state and Cleared add no feed rows, so the list may hold only the promotion row
        // or nothing at all.
        when (feedState) {
            is FeedState.ShowList -> feedState.newsItems.filterIsInstance<FeedItem.NewsItem.VisibleNewsItem>().forEach {
                // Only VisibleNewsItem entries become rows, and each takes its item id converted
                // to Long as its Epoxy id.
                NewsRowModel(it.body, onNewsClick).id(it.id.toLong()).addTo(this)
            }
            FeedState.Initial -> MessageRowModel(R.string.home_feed_empty_text).id(FEED_EMPTY).addTo(this)
            FeedState.Empty -> MessageRowModel(R.string.home_feed_error_text).id(FEED_ERROR).addTo(this)
            FeedState.Cleared, null -> Unit
        }
    }

    private class NewsRowModel(private val news: FeedBody, private val onClick: (FeedBody) -> Unit) : EpoxyModel<View>() {
        override fun getDefaultLayout(): Int = R.layout.home_tab_feed_item

        override fun bind(view: View) {
            // Picks the label resource by news kind. Personnel-change news falls back to the
            // source title when its headline is null, and company, competitor and
            // belonging-company news share one label.
            val (label, title) = when (news) {
                is ZalmeBex<*> -> R.string.feed_unknown_personnel_change_title_text to (news.newsSourceInfo.headline ?: news.newsSourceInfo.title)
                is InternalNews -> R.string.feed_colleague_updates_title_text to news.headline
                is RenewalTelvaViaNews -> R.string.feed_renewal_telvavia_news_title_text to news.headline
                is CompanyNews -> R.string.feed_company_news_title_text to news.title
                is CompetitorNews -> R.string.feed_company_news_title_text to news.title
                is BelongingCompanyNews -> R.string.feed_company_news_title_text to news.title
            }
            view.findViewById<TextView>(R.id.feedLabel).setText(label)
            view.findViewById<TextView>(R.id.feedTitle).text = title
            // The listener is set again on every bind, so a reused view reports the item it was
            // last bound to.
            view.setOnClickListener { onClick(news) }
        }
    }

    private class MessageRowModel(private val messageId: Int) : EpoxyModel<View>() {
        override fun getDefaultLayout(): Int = R.layout.home_tab_feed_item

        override fun bind(view: View) {
            // Only feedTitle is set here, so feedLabel keeps whatever the layout or an earlier
            // bind put in it.
            view.findViewById<TextView>(R.id.feedTitle).setText(messageId)
        }
    }

    /**
     * Fixed Epoxy ids for the single-instance rows; each must differ from every other model id
     * added in one build.
     */
    private companion object {
        const val FEED_EMPTY = -4L
        const val FEED_ERROR = -5L
        const val PROMOTION = -6L
    }
}
