/*
 * Sets up the home tab's feed list in onViewCreated. It builds its dependencies from the
 * application's component, attaches the feed controller and a scroll listener, then launches one
 * coroutine in the view's lifecycle scope. That coroutine fetches the feed items, reduces them
 * into a fresh FeedState, fetches the promotion content and hands both states to the controller
 * once. The fields feedState and promotionState are the only record of what is shown. Both the
 * coroutine and closePromotion write them and then call setData with the pair.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import api.FeedApi
import app.feed.FeedBadgeChecker
import app.feed.FeedRepository
import app.inappupdate2.InAppUpdateViewModel
import app.news.launch.NewsDetailIntentFactory
import app.di4.createHomeUseCase
import app.di4.createInAppUpdateActionCreator
import app.di4.inAppUpdateViewModel
import app.di4.createPromotionApiClient
import app.home.feed.PromotionActionListener
import app.promotion2.CountSource
import app.promotion2.FeedState
import app.promotion2.FeedUpdate
import app.promotion2.InAppPromotionState
import app.promotion2.PromotionCloseState
import app.promotion2.PromotionState
import app.promotion2.PromotionState2
import app.promotion2.PromotionViewProperty
import app.telvavia.model.NewsItem
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import com.welrerio.api.ApiProvider
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.feature.main.home.list.HomeFeedController
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import home.flux.HidePromotionContentActionCreator
import home.flux.LoadHomeActionCreator
import kotlinx.coroutines.launch

/**
 * The home tab. It takes the in-app update store and check from the graph, and checks for an
 * update once its feed is scrolled (screens.ScrollListener). The tab lists the home feed's first page; a tapped news item
 * opens its screen through the news dispatcher, a company's news its article. The promotion the
 * server offers heads the list until the user closes it, which hides it on the server.
 */
class McScreen : BaseFragment() {
    /** Loads the home's content; execute(true) skips the cached state. */
    lateinit var loadHomeActionCreator: LoadHomeActionCreator

    /** The in-app update prompt's state; the tab stops following it once no update is offered. */
    internal lateinit var inAppUpdateStateStore: InAppUpdateViewModel

    /** Checks for an app update once the feed has been scrolled (screens.ScrollListener). */
    internal lateinit var inAppUpdateActionCreator: app.inappupdate2.InAppUpdateActionCreator

    /**
     * The primary action opens the promotion's feature description URL in a browser, but only when
     * one is set. The secondary action does nothing, and a tap on the item itself closes the
     * promotion.
     */
    private val promotionListener = object : PromotionActionListener {
        override fun onPrimaryAction(promotion: PromotionViewProperty.InAppPromotionViewProperty) {
            promotion.seeFeatureDescriptionUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }

        override fun onSecondaryAction(promotion: PromotionViewProperty.InAppPromotionViewProperty) {}

        override fun onItemClick(promotion: PromotionViewProperty.InAppPromotionViewProperty) = closePromotion(promotion)
    }

    /**
     * Built with the fragment before any view exists; it draws nothing until the launched
     * coroutine calls setData.
     */
    private val feedController = HomeFeedController(::openNews, promotionListener)

    /**
     * Stays null until the feed coroutine finishes, so closing a promotion before then passes a
     * null feed to the controller.
     */
    private var feedState: FeedState? = null

    /**
     * Starts with the count and the promotion hidden and not closed. Only the coroutine replaces
     * inAppPromotionState, and only closePromotion sets the close state.
     */
    private var promotionState = PromotionState2(CountSource.Hidden, InAppPromotionState.HiddenInAppPromotionState, PromotionCloseState.NOT_CLOSED)

    /**
     * Assigned in onViewCreated, which must run before closePromotion can use it.
     */
    private lateinit var hidePromotion: HidePromotionContentActionCreator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_tab_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val feedList = view.findViewById<EpoxyRecyclerView>(R.id.feedList)
        feedList.setController(feedController)
        // The application must implement AppInjectingApplication and its component must be an
        // AppComponent, or these casts throw ClassCastException.
        val component = (requireActivity().application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        // The update store and its action creator are both obtained for the hosting activity
        // rather than for this fragment.
        inAppUpdateStateStore = component.inAppUpdateViewModel(requireActivity())
        inAppUpdateActionCreator = component.createInAppUpdateActionCreator(requireActivity())
        feedList.addOnScrollListener(screens.ScrollListener(this, screens.ScrollListener.Binding(feedList)))
        // The feed API is created from the shared Retrofit instance, and the same API object backs
        // both the feed fetch and the home use case.
        val feedApi = component.retrofitProvider.get().create(FeedApi::class.java)
        // The provider lambda builds a new FeedRepository each time the checker asks for one.
        val getFeedItems = GetFeedItemsCoroutine(FeedBadgeChecker(javax.inject.Provider { FeedRepository(feedApi) }))
        val promotions = component.createPromotionApiClient()
        val homeUseCase = component.createHomeUseCase(feedApi, promotions)
        // The view's lifecycle scope cancels the load when the view is destroyed, so setData never
        // runs against a destroyed view.
        val scope = viewLifecycleOwner.lifecycleScope
        // The dispatcher is keyed by this fragment's scope holder key.
        hidePromotion = HidePromotionContentActionCreator(ApiProvider(promotions),
            com.welrerio.flux.core.Dispatcher(component.apiClientProvider.get(), screeninstance.ScopeHolder.ofFragment(this).key), scope,
            component.apiErrorHandlerProvider.get())
        scope.launch {
            // The feed is reduced from null, so each view creation starts from an empty feed
            // instead of merging into an earlier one.
            val update = FeedUpdate.ResponseUpdate.toUpdate(getFeedItems())
            feedState = FeedState.FeedReducer.reduce(null, update)
            // When the fetch completes, a missing description or URL becomes an empty string in
            // the shown content.
            promotionState = promotionState.copy(inAppPromotionState = when (val fetched = homeUseCase.fetchPromotionContent(false)) {
                is PromotionState.Completed -> fetched.content.let {
                    InAppPromotionState.Content(
                        PromotionViewProperty.InAppPromotionViewProperty(it.promotionId, it.title, it.description ?: "", it.url ?: "",
                            it.image, it.featureType, it.algorithm, it.abtestId),
                        homeUseCase.canShowTelvaviaScanPromotion(),
                    )
                }
                // Dismissed and Failed hide the promotion, while Pending keeps whatever promotion
                // state was already there.
                PromotionState.Dismissed, PromotionState.Failed -> InAppPromotionState.HiddenInAppPromotionState
                PromotionState.Pending -> promotionState.inAppPromotionState
            })
            // A single setData runs after both fetches, so the list appears only once the feed and
            // the promotion are both known.
            feedController.setData(feedState, promotionState)
        }
    }

    /** Closes the promotion on the screen at once and asks the server to hide it from then on. */
    private fun closePromotion(promotion: PromotionViewProperty.InAppPromotionViewProperty) {
        // The promotion is marked closed and redrawn before the server call, so it disappears at
        // once however the hide request turns out.
        promotionState = promotionState.copy(closeState = PromotionCloseState.CLOSED)
        feedController.setData(feedState, promotionState)
        hidePromotion.execute(promotion.promotionId)
    }

    /**
     * A ZalmeBex without a source id returns and opens nothing; company and competitor news return
     * early after opening their URL in a browser.
     */
    private fun openNews(news: FeedBody) {
        val item = when (news) {
            is ZalmeBex<*> -> NewsItem.ZalmeBex2(news.newsSourceInfo.id ?: return)
            is InternalNews -> NewsItem.InternalNews2(news.id)
            is RenewalTelvaViaNews -> NewsItem.RenewalTelvaViaNews2(news.id)
            is BelongingCompanyNews -> NewsItem.BelongingCompanyNews2(news.id)
            is CompanyNews -> return startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.companyNewsUrl)))
            is CompetitorNews -> return startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.url)))
        }
        // The chosen item is passed as an extra under NEWS_ARG_KEY.
        startActivity(Intent(requireContext(), NewsDispatcherActivity::class.java).putExtra(NewsDetailIntentFactory.NEWS_ARG_KEY, item))
    }
}
