package app.companynews.epoxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LivePagedListBuilder
import app.analytics.event.ContactActionEvent2
import app.analytics.event.PromotionEvent
import app.base.BaseFragment
import quatavan.flux.QuataVanStore
import app.binding.ContactListBinding
import app.intent2.IntentFactoryImpl
import app.location.ActivityCoroutineScope
import app.message.model.MessageSelectionTarget
import app.message.model.MessageTelvaVia
import app.navigation2.PageNumber
import app.news.launch.NewsDetailIntentFactory
import app.news.mapping.NewsModelMapper
import app.settings2.SettingsHolder
import app.settings2.DefaultSettings.defaultConfig
import app.ui.styles.appendShareHeader
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Name
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsEpoxyController
import screeninstance.ScopeHolder
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Shows internal news as a paged list, and opens or shares an item through EventHandlers.
 */
class CompanyLatestInternalNewsListFragment : BaseFragment(), CoroutineScope, EventHandlers {

    lateinit var binding: ContactListBinding
    private val job = ActivityCoroutineScope()

    private val screenInstanceId by lazy { ScopeHolder.Provider.getOrCreateForFragment(this).key }

    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    @Inject
    lateinit var dataSourceFactory: InternalNewsDataSource.InternalNewsDataSourceFactory

    override fun onNewsClick(internalNews: QuataVan.InternalNews) {

        // When the fragment is detached, activity is null and navigation is skipped, but the click
        // is still tracked.
        activity?.apply {
            val detailModel = quataVanDetailMapper.toInternalNewsModel(internalNews)
            startActivity(newsDetailModuleRouter.createColleagueUpdatesIntent(detailModel))
        }

        trackingEventSubmitter.settings.track(
            ContactActionEvent2(3)
        )
    }

    @Inject
    lateinit var trackingEventSubmitter: SettingsHolder

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var newsDetailModuleRouter: NewsDetailIntentFactory

    @Inject
    lateinit var quataVanDetailMapper: NewsModelMapper

    @Inject
    lateinit var store: QuataVanStore

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.recyclerView.setController(controller)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer never touches a stale binding. Each new list is resubmitted and rebinds the
        // header buttons.
        LivePagedListBuilder<PageNumber, QuataVan.InternalNews>(dataSourceFactory, defaultConfig).build().observe(viewLifecycleOwner, InternalNewsObserver(this))
        // Detail changes only rebuild models; the paged list is left unchanged.
        store.state.observe(viewLifecycleOwner) { controller.requestModelBuild() }
    }

    @Inject
    lateinit var controller: CompanyLatestInternalNewsEpoxyController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactListBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Cancels this screen's coroutines before the view is torn down.
        job.cancelScope()
        super.onDestroyView()
    }

    override fun onClickedCapturedTelvaVia(internalNews: QuataVan.InternalNews) {
        startActivity(legacyModuleRouter.createPersonDetailIntent(internalNews.telvaVia.id, null, null))
    }

    override fun onNewsShare(internalNews: QuataVan.InternalNews) {
        legacyModuleRouter.createMessageToSelectionIntent(
            MessageSelectionTarget.TextWithMessageTelvaVia(
                defaultText = buildString {
                    appendShareHeader(requireContext(), R.string.feed_colleague_updates_title_text)
                    append(internalNews.title)
                },
                telvaVia = MessageTelvaVia(
                    telvaViaId = internalNews.telvaVia.id,
                    name = Name(
                        firstName = internalNews.telvaVia.firstName,
                        lastName = internalNews.telvaVia.lastName
                    ),
                    companyName = internalNews.telvaVia.companyName,
                    departmentName = internalNews.telvaVia.departmentName,
                    title = internalNews.telvaVia.title
                )
            )
        ).let(::startActivity)

        // Tracked after the share screen is started.
        trackingEventSubmitter.settings.track(PromotionEvent("INTERNAL_NEWS"))
    }


}
