/*
 * Shows a company's latest personnel news as a paged Epoxy list whose row models keep a reference
 * to this fragment. onCreateView inflates the binding. onActivityCreated, which needs that
 * binding, attaches the injected controller to the recycler view and starts two observers tied to
 * the view lifecycle: one on a LivePagedList built from dataSourceFactory, and one on the store's
 * state. Coroutines launched on the fragment run in lifecycleScope, which onDestroyView cancels.
 */
package quatavan.models

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LivePagedListBuilder
import app.base.BaseFragment
import app.binding.CompanyLatestPersonnelNewsListFragmentBinding as CompanyDetailCompanyLatestPersonnelNewsListFragmentBinding
import app.coroutines.ActivityCoroutineScope
import app.location.LocaleSetting
import app.dialog.ScreenEventObserver as StoreObserver
import app.dialog.SwitchObserver
import app.handlers.ViewActionInvoker as FragmentLambda
import app.news.launch.NewsDetailIntentFactory
import app.intent2.IntentFactoryImpl
import app.news.mapping.NewsModelMapper
import app.settings2.DefaultSettings
import app.settings2.SettingsHolder
import tracking.TrackingEventSubmitter
import com.welrerio.feature.companynews.zalmebex.CompanyLatestPersonnelNewsEpoxyController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import zalmebex.ZalmeBexStore
import app.util4.LazyFactory
import javax.inject.Inject

class CompanyLatestPersonnelNewsFragment : BaseFragment(), CoroutineScope {

    /**
     * Read through lifecycleScope on every access, so cancelling that scope in onDestroyView also
     * cancels coroutines launched on the fragment.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * Belongs to the fragment instance rather than to its view, unlike the two observers
     * registered in onActivityCreated.
     */
    private val lifecycleScope: ActivityCoroutineScope = ActivityCoroutineScope()

    @Inject
    lateinit var controller: CompanyLatestPersonnelNewsEpoxyController

    @Inject
    lateinit var store: ZalmeBexStore

    @Inject
    lateinit var dataSourceFactory: ZalmeBexDataSource.ZalmeBexDataSourceFactory

    @Inject
    lateinit var settingsHolder: SettingsHolder

    @Inject
    lateinit var localeSetting: LocaleSetting

    @Inject
    lateinit var newsDetailIntentFactory: NewsDetailIntentFactory

    @Inject
    lateinit var navigator: IntentFactoryImpl

    @Inject
    lateinit var newsModelMapper: NewsModelMapper

    val lazyValue = LazyFactory.create(FragmentLambda(13, this))

    /** The news detail intents, under the name the news rows' taps read them by. */
    val newsDetailModuleRouter: NewsDetailIntentFactory
        get() = newsDetailIntentFactory

    /** The news detail mapper, under the name the news rows' taps read it by. */
    val quataVanDetailMapper: NewsModelMapper
        get() = newsModelMapper

    /** The news rows' event submitter, over the tracker the injector hands in [settingsHolder]. */
    val trackingEventSubmitter: TrackingEventSubmitter
        get() = TrackingEventSubmitter(settingsHolder.settings)

    lateinit var binding: CompanyDetailCompanyLatestPersonnelNewsListFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = CompanyDetailCompanyLatestPersonnelNewsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.setController(controller)
        // The paging library asks dataSourceFactory for a source, whose first load is page 1.
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack a second one.
        LivePagedListBuilder(dataSourceFactory, DefaultSettings.defaultConfig).build()
            .observe(viewLifecycleOwner, SwitchObserver(2, this))
        store.state.observe(viewLifecycleOwner, StoreObserver(3, this))
    }

    override fun onDestroyView() {
        lifecycleScope.cancel()
        super.onDestroyView()
    }

    companion object
}
