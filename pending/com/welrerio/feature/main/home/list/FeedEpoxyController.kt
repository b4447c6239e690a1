/*
 * Builds the home feed list from a feed state and an optional promotion state each time the
 * controller receives new data. The promotion row, if any, is added first. After it comes either
 * one model per feed item, each followed by a divider, plus a trailing status row, or a single row
 * chosen by the feed state. Listeners, the image loader, the user use case and the tracker come in
 * once through the constructor and are handed to the models that need them.
 */
package com.welrerio.feature.main.home.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.TelvaViaZalmeBex
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeatureType
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.UnknownZalmeBex
import listitem.DividerModel_
import listitem.ProgressItemModel_
import feed.BelongingCompanyNewsEpoxyModel_
import feed.CompanyNewsEpoxyModel_
import feed.CompanyNewsHiddenEpoxyModel_
import feed.CompetitorNewsEpoxyModel_
import feed.ColleagueUpdatesEpoxyModel_
import app.home.feed.FeedNewsActions
import feed.HomeFeedEmptyEpoxyModel_
import feed.HomeFeedErrorEpoxyModel_
import app.home.feed.NewsEventListener
import feed.ZalmeBexEpoxyModel_
import app.home.feed.PromotionActionListener
import feed.PromotionEpoxyModel_
import feed.RenewalTelvaViaNewsEpoxyModel_
import feed.UnknownZalmeBexEpoxyModel_
import state.CandidatePromotionState
import app.promotion2.FeedItem
import app.promotion2.FeedState
import app.promotion2.InAppPromotionState
import app.promotion2.PromotionState2
import app.promotion2.PromotionViewProperty
import app.analytics.event.Tracker
import app.user.UserUseCase
import loading.LoadingIndicatorModel_
import image.ImageLoader
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel_

/**
 * Typed2EpoxyController calls buildModels with the last pair given to setData. Nothing is kept
 * between calls, so each rebuild recreates every model and Epoxy diffs them by id.
 */
internal class FeedEpoxyController(
    private val imageLoader: ImageLoader,
    private val userUseCase: UserUseCase,
    private val feedItemClickListener: NewsEventListener,
    private val inAppPromotionOnClickListener: PromotionActionListener,
    private val zenroZaCandidatePromotionOnClickListener: FeedNewsActions,
    private val retryListener: ErrorEpoxyClickListener,
    private val tracker: Tracker
) : Typed2EpoxyController<FeedState, PromotionState2>() {

    override fun buildModels(feedScreenState: FeedState?, promotionState: PromotionState2?) {
        // Without a feed state nothing is built, not even the promotion row, so the list stays
        // empty until feed data arrives.
        feedScreenState ?: return

        // A null promotion state leaves out the promotion area entirely.
        promotionState?.let {
            // While this flag is true only a progress row fills the promotion slot, and
            // isNotClosed is checked only when it is false.
            if (promotionState.isPromotionVisible) {
                ProgressItemModel_()
                    .id(PROMOTION_LOADING)
                    .addTo(this)
            }
            else if (it.isNotClosed) {
                // An available in-app promotion takes priority over any candidate promotion.
                val inAppPromotion = it.inAppPromotionState
                val promotion: PromotionViewProperty = if (inAppPromotion is InAppPromotionState.Available) {
                    inAppPromotion.property
                } else {
                    // Example: the in-app promotion is unavailable and the candidate is of type
                    // TELVAVIA_SCAN_BY_SMARTPHONE with canShowSmartphoneScan false, so the result
                    // is None. An available candidate of any other type is used whatever the flag
                    // says.
                    val candidatePromotion = it.candidatePromotionState
                    // The smartphone scan promotion is shown only when it is allowed.
                    if (candidatePromotion is CandidatePromotionState.Available &&
                        (candidatePromotion.property.featureType != FeatureType.TELVAVIA_SCAN_BY_SMARTPHONE ||
                            candidatePromotion.canShowSmartphoneScan)
                    ) {
                        candidatePromotion.property
                    } else {
                        // None still reaches the promotion model below, so the promotion row is
                        // added even when there is nothing to promote.
                        PromotionViewProperty.None
                    }
                }

                PromotionEpoxyModel_()
                    .id(PROMOTION)
                    .promotion(promotion)
                    .inAppPromotionListener(inAppPromotionOnClickListener)
                    .zenroZaCandidatePromotionListener(zenroZaCandidatePromotionOnClickListener)
                    .tracker(tracker)
                    .addTo(this)
            }
        }

        when (feedScreenState) {
            is FeedState.ShowList -> {
                // index is the position in newsItems. It is passed to the models as position and
                // keys the divider after each item.
                feedScreenState.newsItems.forEachIndexed { index, feedItem ->
                    when (feedItem) {
                        is FeedItem.NewsItem.ObraRelItem -> {
                            // The hidden variant takes the item id as given and gets no position
                            // or image loader.
                            CompanyNewsHiddenEpoxyModel_()
                                .id(feedItem.id)
                                .isFirstItem(feedItem.isFirstItem)
                                .news(feedItem.companyNews)
                                .listener(feedItemClickListener)
                                .addTo(this)
                        }
                        is FeedItem.NewsItem.VisibleNewsItem -> {
                            val id = feedItem.id
                            val isFirstItem = feedItem.isFirstItem
                            // The body type picks the model. Only the internal-news model also
                            // gets userUseCase, and the two ZalmeBex models get no image loader.
                            when (val news = feedItem.body) {
                                is InternalNews -> {
                                    ColleagueUpdatesEpoxyModel_()
                                        .id(id.toLong())
                                        .news(news)
                                        .isFirstItem(isFirstItem)
                                        .position(index)
                                        .clickListener(feedItemClickListener)
                                        .imageLoader(imageLoader)
                                        .userUseCase(userUseCase)
                                        .addTo(this)
                                }
                                is CompanyNews -> {
                                    CompanyNewsEpoxyModel_()
                                        .id(id.toLong())
                                        .news(news)
                                        .isFirstItem(isFirstItem)
                                        .position(index)
                                        .listener(feedItemClickListener)
                                        .imageLoader(imageLoader)
                                        .addTo(this)
                                }
                                is RenewalTelvaViaNews -> {
                                    RenewalTelvaViaNewsEpoxyModel_()
                                        .id(id.toLong())
                                        .news(news)
                                        .isFirstItem(isFirstItem)
                                        .position(index)
                                        .listener(feedItemClickListener)
                                        .imageLoader(imageLoader)
                                        .addTo(this)
                                }
                                is CompetitorNews -> {
                                    CompetitorNewsEpoxyModel_()
                                        .id(id.toLong())
                                        .news(news)
                                        .isFirstItem(isFirstItem)
                                        .position(index)
                                        .listener(feedItemClickListener)
                                        .imageLoader(imageLoader)
                                        .addTo(this)
                                }
                                is BelongingCompanyNews -> {
                                    BelongingCompanyNewsEpoxyModel_()
                                        .id(id.toLong())
                                        .news(news)
                                        .isFirstItem(isFirstItem)
                                        .position(index)
                                        .listener(feedItemClickListener)
                                        .imageLoader(imageLoader)
                                        .addTo(this)
                                }
                                is ZalmeBex -> {
                                    // ZalmeBex items are split further by the type of their source
                                    // info, with one model per source kind.
                                    when (news.newsSourceInfo) {
                                        is TelvaViaZalmeBex -> {
                                            ZalmeBexEpoxyModel_()
                                                .id(id.toLong())
                                                .isFirstItem(isFirstItem)
                                                .news(news)
                                                .position(index)
                                                .listener(feedItemClickListener)
                                                .addTo(this)
                                        }
                                        is UnknownZalmeBex -> {
                                            UnknownZalmeBexEpoxyModel_()
                                                .id(id.toLong())
                                                .news(news)
                                                .isFirstItem(isFirstItem)
                                                .position(index)
                                                .listener(feedItemClickListener)
                                                .addTo(this)
                                        }
                                    }
                                }
                            }
                        }
                        is FeedItem.NewsItem.LoadingItem -> {
                            // A loading item takes a normal slot in the list and gets a divider
                            // after it like any news item.
                            ProgressItemModel_()
                                .id(feedItem.id)
                                .addTo(this)
                        }
                    }

                    // A divider follows every item, the last one included. Pairing the DIVIDER
                    // constant with the index gives each divider its own id, so items = [a, b]
                    // yields dividers keyed (DIVIDER, 0) and (DIVIDER, 1).
                    DividerModel_()
                        .id(DIVIDER, index.toLong())
                        .addTo(this)
                }
                // At most one trailing row is added after all items and dividers. Any other status
                // adds nothing.
                when (feedScreenState.statusItem) {
                    is FeedItem.StatusItem.LoadingStatus -> {
                        ErrorEpoxyModel_()
                            .id(ERROR_ITEM)
                            .listener(retryListener)
                            .addTo(this)
                    }
                    is FeedItem.StatusItem.EndOfList -> {
                        LoadingIndicatorModel_()
                            .id(PROGRESS_ITEM)
                            .addTo(this)
                    }
                    else -> Unit
                }
            }
            is FeedState.Initial -> {
                HomeFeedEmptyEpoxyModel_()
                    .id(FEED_EMPTY)
                    .listener(feedItemClickListener)
                    .addTo(this)
            }
            is FeedState.Empty -> {
                HomeFeedErrorEpoxyModel_()
                    .id(FEED_ERROR)
                    .listener(feedItemClickListener)
                    .addTo(this)
            }
            is FeedState.Cleared -> Unit // Do Nothing
        }
    }
    /**
     * Fixed negative ids keep the one-off rows stable across rebuilds, so Epoxy can match them
     * during diffing. DIVIDER is used only together with an index.
     */
    private companion object {
        const val UPPER_ITEM = -1L
        const val ERROR_ITEM = -2L
        const val PROGRESS_ITEM = -3L
        const val FEED_EMPTY = -4L
        const val FEED_ERROR = -5L
        const val PROMOTION = -6L
        const val PROMOTION_LOADING = -7L
        const val DIVIDER = -8L
    }
}
