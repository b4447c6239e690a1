package app.recentlyviewed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.binding.company.RecentlyViewedItemsBinding
import app.coroutines.ActivityCoroutineScope
import app.recentlyviewed.flux.RecentlyViewedActionCreator
import app.recentlyviewed.flux.RecentlyViewedStore
import app.toolbar.addOnIdleScrollListener
import com.welrerio.feature.solberex.recentlyviewed.epoxy.RecentlyViewedItemsEpoxyController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import search.CompanyQuery

/**
 * controller, actionCreator and store are lateinit and must be assigned before onActivityCreated,
 * or the first access throws UninitializedPropertyAccessException.
 */
class RecentlyViewedItemsFragment : BaseFragment(), CoroutineScope {
  lateinit var controller: RecentlyViewedItemsEpoxyController
  lateinit var actionCreator: RecentlyViewedActionCreator
  lateinit var store: RecentlyViewedStore
  private val subscriptions = ActivityCoroutineScope()
  /**
   * The tab this list shows, from the PARAM_SCOPE argument; the injector reads it for the store and
   * the action creator. Missing arguments or a value of another type throw.
   */
  val lazyState: Lazy<CompanyQuery> = lazy {
    arguments?.getSerializable("PARAM_SCOPE") as? CompanyQuery
        ?: throw IllegalStateException("SolbeRexScope is required but it was null")
  }

  lateinit var binding: RecentlyViewedItemsBinding

  /**
   * Coroutines launched from this fragment use the subscriptions scope, so they are cancelled in
   * onDestroy.
   */
  override val coroutineContext: CoroutineContext
      get() = subscriptions.coroutineContext

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment adds the returned view to the container itself.
    binding = RecentlyViewedItemsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    binding.recyclerView.setController(controller)
    binding.store = store
    // Lets the binding observe LiveData such as the store state, and stop when the view is
    // destroyed.
    binding.setLifecycleOwner(viewLifecycleOwner)

    // Loads the next page once scrolling comes to rest
    binding.recyclerView.addOnIdleScrollListener {
      // Runs on every idle scroll, so repeated triggers for the same page must be tolerated.
      actionCreator.execute()
    }

    // Bound to the view lifecycle, so the observer is removed when the view is destroyed. An Error
    // state leaves the loading flag as it was.
    store.state.observe(viewLifecycleOwner, { state: RecentlyViewedPageState? ->
      when(state) {
        is RecentlyViewedPageState.Idle -> controller.isLoading = false
        is RecentlyViewedPageState.Success -> controller.addAll(state.recentlyViewedItems, state.isIdle, state.canLoadMore)
        is RecentlyViewedPageState.Error -> {}
        is RecentlyViewedPageState.Refreshing -> controller.isLoading = true
      }
    })

    // Requests the first page; later pages only come from the idle-scroll listener above.
    actionCreator.execute()

    super.onActivityCreated(savedInstanceState)
  }

  override fun onDestroy() {
    // Cancels any coroutines still running in this scope.
    subscriptions.cancel()
    super.onDestroy()
  }

  companion object
}
