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
import app.promotion2.FeedState
import app.promotion2.FeedUpdate
import app.telvavia.model.NewsItem
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.feature.main.home.list.HomeFeedController
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import home.flux.LoadHomeActionCreator
import kotlinx.coroutines.launch

/**
 * The home tab. Its injector sets the home load's action creator and the in-app update store the
 * tab follows while its view lives. The tab lists the home feed's first page; a tapped news item
 * opens its screen through the news dispatcher, a company's news its article.
 */
class McScreen : BaseFragment() {
    /** Loads the home's content; execute(true) skips the cached state. */
    lateinit var loadHomeActionCreator: LoadHomeActionCreator

    /** The in-app update prompt's state; the tab stops following it once no update is offered. */
    internal lateinit var inAppUpdateStateStore: InAppUpdateViewModel

    private val feedController = HomeFeedController(::openNews)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_tab_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EpoxyRecyclerView>(R.id.feedList).setController(feedController)
        val component = (requireActivity().application as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        val feedApi = component.retrofitProvider.get().create(FeedApi::class.java)
        val getFeedItems = GetFeedItemsCoroutine(FeedBadgeChecker(javax.inject.Provider { FeedRepository(feedApi) }))
        viewLifecycleOwner.lifecycleScope.launch {
            val update = FeedUpdate.ResponseUpdate.toUpdate(getFeedItems())
            feedController.setData(FeedState.FeedReducer.reduce(null, update))
        }
    }

    private fun openNews(news: FeedBody) {
        val item = when (news) {
            is ZalmeBex<*> -> NewsItem.ZalmeBex2(news.newsSourceInfo.id ?: return)
            is InternalNews -> NewsItem.InternalNews2(news.id)
            is RenewalTelvaViaNews -> NewsItem.RenewalTelvaViaNews2(news.id)
            is BelongingCompanyNews -> NewsItem.BelongingCompanyNews2(news.id)
            is CompanyNews -> return startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.companyNewsUrl)))
            is CompetitorNews -> return startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.url)))
        }
        startActivity(Intent(requireContext(), NewsDispatcherActivity::class.java).putExtra(NewsDetailIntentFactory.NEWS_ARG_KEY, item))
    }
}
