package app.solberex.screen

import androidx.lifecycle.Observer
import app.search.telvavia.SearchResult

public class ScreenStateObserver(
    val fragment: SolbeRexResultListFragment,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val state = value as SearchResult
    when (state) {
      is SearchResult.Error -> {
        // The retry button keeps this Error state, so a retry repeats exactly the failed request.
        fragment.binding.childBinding.errorView.onButtonClick = { ActionRunnable(fragment, 0, state)() }
      }
      is SearchResult.Result.Found -> {
        // Only found results reach the controller. Cancelled, loading and empty states leave the
        // list unchanged.
        fragment.controller.setData(state)
      }
      is SearchResult.Cancelled, is SearchResult.Loading.Started,
      is SearchResult.Result.NoResultsFound -> {
        // no-op
      }
    }
  }
}
