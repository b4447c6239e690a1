/*
 * Shows a company's news as a paged list and handles taps on its items. Dependencies arrive
 * through inject(), and the binding is made in onCreateView; both must be in place before
 * onActivityCreated. That method attaches the Epoxy controller, builds a LiveData paged list from
 * the data source factory and hands each list to the controller. The store's state drives the
 * controller's loading flag. Tapping an item opens its URL in a custom tab, and tapping share
 * starts the router's message selection intent with a text about the news; each tap also submits a
 * tracking event.
 */
package app.companynews

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import app.analytics.event.PromotionEvent
import app.analytics.event.VariantNewsEvent
import app.base.BaseFragment
import app.binding.CompanyNewsListBaseBinding as CompanyDetailQuataVanCompanyNewsPagingListFragmentBinding
import app.coroutines.ActivityCoroutineScope
import app.customtab.CustomTabLauncher
import app.loadingstate.LoadingState
import app.message.model.MessageSelectionTarget
import router.LegacyModuleRouter
import app.settings2.DefaultSettings
import app.settings2.TrackingEventSubmitter
import app.share.NewsShareInfo
import app.ui.styles.appendShareHeader
import com.welrerio.feature.companynews.companynews.QuataVanCompanyNewsEpoxyController
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 会社ニュースのList表示用fragment
 */
class CompanyNewsFragment() : BaseFragment(), CoroutineScope, CompanyNewsListener {
  lateinit var controller: QuataVanCompanyNewsEpoxyController
  private lateinit var store: CompanyNewsStore
  private lateinit var dataSourceFactory: CompanyNewsPagingSource.CompanyNewsPagingSourceFactory
  private lateinit var trackingEventSubmitter: TrackingEventSubmitter
  private lateinit var legacyModuleRouter: LegacyModuleRouter
  lateinit var binding: CompanyDetailQuataVanCompanyNewsPagingListFragmentBinding

  /** The binding, once the view is made (the list's observers read it through this). */
  fun requireBinding(): CompanyDetailQuataVanCompanyNewsPagingListFragmentBinding = binding

  /** Takes what the injector made for the fragment's own fields. */
  fun inject(
      store: CompanyNewsStore,
      dataSourceFactory: CompanyNewsPagingSource.CompanyNewsPagingSourceFactory,
      trackingEventSubmitter: TrackingEventSubmitter,
      legacyModuleRouter: LegacyModuleRouter
  ) {
    this.store = store
    this.dataSourceFactory = dataSourceFactory
    this.trackingEventSubmitter = trackingEventSubmitter
    this.legacyModuleRouter = legacyModuleRouter
  }
  private val subscriptions = ActivityCoroutineScope()

  private val lazyState by lazy {
    store.state
  }

  override val coroutineContext: CoroutineContext
      get() = subscriptions.coroutineContext

  override fun onShareClicked(companyNews: QuataVan.CompanyNews) {
    // The shared text is the share header for the company news title resource, then the title, a
    // line with an em dash and the company name, and then the URL; for title T, company C and URL
    // U it ends with "T\n— C\nU".
    val shareIntent = legacyModuleRouter.createMessageToSelectionIntent(MessageSelectionTarget.DefaultTextOnly(buildString {
      appendShareHeader(requireContext(), R.string.feed_company_news_title_text)
      append(companyNews.title)
      append("\n")
      append("— ")
      append(companyNews.companyName)
      append("\n")
      append(companyNews.companyNewsUrl)
    }))

    startActivity(shareIntent)
    trackingEventSubmitter.submitMultiple(PromotionEvent("COMPANY_NEWS"))
  }

  override fun onCompanyNewsClicked(
      companyNews: QuataVan.CompanyNews,
      isEpoxyModelAttached: Boolean
  ) {
    // The custom tab opens only while the fragment is attached to an activity, but the tracking
    // event below is submitted either way.
    activity?.let {
      val uri = Uri.parse(companyNews.companyNewsUrl)
      CustomTabLauncher(this, uri).launch(NewsShareInfo(companyNews.title, companyNews.companyName))
    }
    trackingEventSubmitter.submitMultiple(VariantNewsEvent(isEpoxyModelAttached))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.recyclerView.apply {
      setController(controller)
    }
    binding.setLifecycleOwner(viewLifecycleOwner)

    // Each call builds a new paged list whose sources come from the factory, so every page load
    // goes through the action creator and the store; observing with viewLifecycleOwner drops the
    // observer when the view is destroyed.
    LivePagedListBuilder(dataSourceFactory, DefaultSettings.defaultConfig).build()
            .observe(viewLifecycleOwner, Observer { controller.submitList(it) })
    store.state.observe(viewLifecycleOwner, Observer {
      // The flag is true only while the state is Loading; Loaded and both error states clear it.
      controller.isLoading = it is LoadingState.Loading
    })
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    binding = CompanyDetailQuataVanCompanyNewsPagingListFragmentBinding.inflate(
            inflater,
            container,
            false
    )
    return binding.root
  }

  override fun onDestroyView() {
    // Coroutines on this fragment's coroutineContext end with its view, not with the fragment.
    subscriptions.cancel()
    super.onDestroyView()
  }

  companion object
}
