/*
 * Shows search results in an Epoxy-driven RecyclerView and ties it to two flux stores.
 * onCreateView inflates the binding, and onActivityCreated, which Android calls after it, binds
 * the view model and attaches the controller. It also hides the keyboard when scrolling goes idle
 * and registers two observers. ScreenStateObserver pushes found results into the controller, and
 * ClearOnIdleObserver clears it when the viewed item leaves the search result. The lateinit
 * stores, controller and action creator must be assigned before onActivityCreated, or the first
 * access throws.
 */
package app.solberex.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.company.SolbeRexResultBinding
import app.location.ActivityCoroutineScope
import app.search.telvavia.MyDataActionCreator
import app.search.telvavia.SearchResult
import app.search.telvavia.StateLiveDataHolder
import app.search.state.LiveDataHolder
import app.toolbar.addOnIdleScrollListener
import app.ui.common.DividerItemDecoration
import base.BaseFragment
import androidx.databinding.DataBindingUtil
import com.welrerio.R
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import screeninstance.FluxStore

public class SolbeRexResultListFragment : BaseFragment(), CoroutineScope {
  public val scope: ActivityCoroutineScope = ActivityCoroutineScope()

  public lateinit var binding: SolbeRexResultBinding

  public lateinit var controller: SolbeRexResultListEpoxyController

  public lateinit var solbeRexStateStore: FluxStore<SearchResult>

  public lateinit var solbeRexResultScreenStateStore: StateLiveDataHolder

  public lateinit var actionCreator: MyDataActionCreator

  public lateinit var activityScopeScreenStateStore: LiveDataHolder

  /**
   * Coroutines launched with this fragment as their scope run in the context of the scope field.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  override fun onActivityCreated(arg0: Bundle?) {
    super.onActivityCreated(arg0)
    // Binding to the view lifecycle stops updates once the view is destroyed, even while the
    // fragment instance lives on.
    binding.setLifecycleOwner(viewLifecycleOwner)
    binding.setViewModel(solbeRexResultScreenStateStore)
    val recyclerView = binding.childBinding.resultList
    recyclerView.setController(controller)
    recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
    recyclerView.addOnIdleScrollListener { DeferredAction(0, this).invoke() }
    solbeRexStateStore.liveData.observe(viewLifecycleOwner, ScreenStateObserver(this))
    activityScopeScreenStateStore.liveData.observe(viewLifecycleOwner,
        ClearOnIdleObserver(this))
    // After items are inserted at the head, jumps back to the top so they are visible. Example:
    // first visible item 5 while a Result is shown returns early and keeps the position. First
    // visible item 0 with positionStart 0 scrolls to 0.
    controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val list: RecyclerView = binding.childBinding.resultList
        val layoutManager = list.layoutManager as LinearLayoutManager
        // Keep the scroll position while a loaded result is shown and the list is scrolled away from the top
        if (layoutManager.findFirstVisibleItemPosition() != 0 && solbeRexStateStore.liveData.value is
            SearchResult.Result) {
          return
        }
        // Insertions that start below the first row leave the scroll position unchanged.
        if (positionStart == 0) {
          binding.childBinding.resultList.scrollToPosition(0)
        }
      }
    })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.biz_card_search_result_list_my_data_fragment,
        container, false, null) as SolbeRexResultBinding
    return binding.root
  }

  companion object
}
