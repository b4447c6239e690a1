package companydetail.opportunity

import activities.CallObserverDispatcher as Tracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.analytics.event.ActionDispatcher
import app.binding.FragmentCompanyOpportunityBinding
import app.callbacks2.ResignationActionListener
import app.detail.epoxy.ItemActionFactory
import app.detail.epoxy.OpportunityPagingSource
import app.dispatch.LazyActionC
import app.listeners2.ValueSupplier
import app.opportunity.flux.OpportunityFetchActionCreator
import app.opportunity.flux.OpportunityStore
import app.ui.common.DividerItemDecoration
import base.BaseFragment
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.opportunity.epoxy.OpportunityListEpoxyController
import coroutines.ActivityCoroutineScope
import errorview.ErrorEpoxyClickListener
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class OpportunityFragment : BaseFragment(), ItemActionFactory, ErrorEpoxyClickListener, CoroutineScope {

    /**
     * Backs coroutineContext, so coroutines launched from this fragment run in this scope.
     */
    val scope: ActivityCoroutineScope = ActivityCoroutineScope()

    @Inject
    lateinit var controller: OpportunityListEpoxyController

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var opportunityFetchActionCreator: OpportunityFetchActionCreator

    @Inject
    lateinit var opportunityFetchStateStore: OpportunityStore

    /**
     * Resolved once, on first use in observeOpportunities.
     */
    private val companyId: CompanyId by lazy { LazyActionC(5, this)() as CompanyId }

    lateinit var binding: FragmentCompanyOpportunityBinding

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the fragment manager adds the returned view itself.
        binding = FragmentCompanyOpportunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // not duplicated when it is recreated.
        opportunityFetchStateStore.liveData.observe(viewLifecycleOwner, OpportunityStateObserver())

        binding.apply {
            store = opportunityFetchStateStore
            // Required for binding expressions on store to refresh from LiveData.
            lifecycleOwner = viewLifecycleOwner
            recyclerView.setController(controller)
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
            actionButton.setOnButtonClick(ValueSupplier(10, this@OpportunityFragment)::invoke)
        }

        observeOpportunities()
    }

    override fun createNavigationClickListener(): View.OnClickListener? {
        return ResignationActionListener(2, this)
    }

    override fun createAction(referenceUrl: String): ReferenceClickListener {
        return ReferenceClickListener(this, referenceUrl)
    }

    /**
     * Each call creates a new paged LiveData and adds another observer.
     */
    fun observeOpportunities() {
        val dataSourceFactory = OpportunityPagingSource.Factory(companyId, opportunityFetchActionCreator)
        // With these values, 150 items load first (three pages), then 50 per page.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PAGE_LOAD_THRESHOLD)
            .setInitialLoadSizeHint(INITIAL_LOAD_SIZE)
            .setEnablePlaceholders(true)
            .build()
        LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
            .observe(viewLifecycleOwner, Tracker(2, this))
    }

    companion object {

        /** The tab for the company's opportunities; the id is read back under KEY_COMPANY_ID. */
        fun newInstance(companyId: CompanyId): OpportunityFragment {
            val fragment = OpportunityFragment()
            fragment.arguments = Bundle().apply { putSerializable("KEY_COMPANY_ID", companyId) }
            return fragment
        }

        /**
         * Equal to PAGE_SIZE, so the next page is requested once scrolling comes within one page
         * of the loaded end.
         */
        private const val PAGE_LOAD_THRESHOLD = 50
        private const val PAGE_SIZE = 50
        private const val INITIAL_LOAD_SIZE = 150
    }
}
