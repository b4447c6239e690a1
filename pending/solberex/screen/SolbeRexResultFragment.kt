package solberex.screen

import actions.IdleScrollListener
import activityscope.ActivityScopeStateHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.company.ViewModelBinding
import app.presentation.observers.ScreenEventObserver
import app.persondetail.ui.StateObserver
import app.search.telvavia.AllActionCreator
import app.search.telvavia.SearchResult
import app.search.telvavia.StateLiveDataHolder
import app.toolbar.addOnIdleScrollListener
import app.ui.common.DividerItemDecoration
import base.BaseFragment
import com.welrerio.R
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import coroutine.ActivityCoroutineScope
import flux.FluxStore
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SolbeRexResultFragment : BaseFragment(), CoroutineScope {

    @Inject
    lateinit var screenInstanceStore: AllActionCreator

    @Inject
    lateinit var activityScopeScreenStateStore: ActivityScopeStateHolder

    @Inject
    lateinit var controller: SolbeRexResultListEpoxyController

    @Inject
    lateinit var solbeRexStateStore: FluxStore<SearchResult>

    @Inject
    lateinit var solbeRexResultScreenStateStore: StateLiveDataHolder

    /**
     * coroutineContext delegates to this owner, so coroutines launched from the fragment run in
     * its context.
     */
    private val coroutineScopeOwner = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeOwner.coroutineContext

    lateinit var binding: ViewModelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.biz_card_search_result_list_all_fragment,
            container,
            false,
            null,
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this, so it is initialized here.
        super.onActivityCreated(savedInstanceState)

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setState(solbeRexResultScreenStateStore)
        val recycler = binding.viewModel.resultList
        recycler.setController(controller)
        recycler.addItemDecoration(DividerItemDecoration(requireContext()))
        recycler.addOnIdleScrollListener(
            IdleScrollListener(18, this)
        )

        solbeRexStateStore.liveData.observe(viewLifecycleOwner, ScreenEventObserver(4, this))
        activityScopeScreenStateStore.liveData.observe(viewLifecycleOwner, StateObserver(1, this))
        controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The scroll is skipped only when findFirstVisibleItemPosition() is non-zero and the search state is
            // SearchResult.Result; any other state, including null, falls through.
            override fun onItemRangeInserted(changedPositionStart: Int, changedPositionCountMin: Int) {
                val recyclerView = binding.viewModel.resultList
                // This cast requires the recycler to use a LinearLayoutManager; any other manager
                // throws ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    when(solbeRexStateStore.liveData.value) {
                        is SearchResult.Result -> return
                        else -> { }
                    }
                }
                // Only a change starting at position 0 calls scrollToPosition(0); changes further down never do.
                if (changedPositionStart == 0) {
                    recyclerView.scrollToPosition(0)
                }
            }
        })
    }

    class ViewState
}
