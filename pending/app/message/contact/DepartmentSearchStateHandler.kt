/*
 * Adapts one single-argument callback to two behaviours chosen by kind. With kind 0 it writes the
 * incoming InputValue into the held MutableState before passing it to the owner callback, so the
 * state is updated before the callback runs. With any other kind, the owner is the search
 * activity: the SearchState goes into the binding first, then the SearchViewOverlay indicator and
 * the result controller are adjusted for that state variant. Both branches return Unit.
 */
package app.message.contact

import androidx.compose.runtime.MutableState
import app.department.follow.SearchState
import app.input.InputValue
import app.search3.SearchViewOverlay
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchAction
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity

/**
 * Two callbacks selected by [kind]:
 *
 * kind 0 — stores the value in the given state, then forwards it to the owner callback.
 *
 * kind 1 — routes the [SearchState] to the activity's binding and updates the view accordingly.
 */
class DepartmentSearchStateHandler(
    private val owner: Any,
    private val kind: Int,
    private val holder: Any,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val value = p1 as InputValue
                (holder as MutableState<InputValue>).value = value
                (owner as (Any) -> Any?).invoke(value)
                return Unit
            }
            else -> {
                val activity = owner as DepartmentColleagueSearchActivity
                val searchState = p1 as SearchState
                activity.binding.setSearchState(searchState)
                val searchView = holder as SearchViewOverlay
                when (searchState) {
                    is SearchState.ShowSearchResultList -> {
                        // A result list that can still page by scrolling shows progress; a
                        // complete list shows the clear button instead.
                        if (searchState.canLoadNextPageByScrolling) {
                            searchView.showProgress()
                        } else {
                            searchView.showClear()
                        }
                        // The controller is nullable, so results are dropped if it is not set yet.
                        activity.searchDepartmentColleagueEpoxyController?.setData(searchState)
                    }
                    is SearchState.NeedReload -> {
                        // NeedReload re-dispatches the query carried in the state as a new
                        // QueryAction.
                        activity.searchActionCreator(DepartmentColleagueSearchAction.QueryAction(searchState.query))
                    }
                    is SearchState.Initial,
                    is SearchState.Idle,
                    is SearchState.Error,
                    is SearchState.Cleared -> {
                        searchView.showClear()
                        // Idle-like and error states rebind the search controller to the current
                        // binding after resetting the overlay to clear.
                        activity.bindSearchController(activity.binding)
                    }
                    is SearchState.Empty -> {
                        // Empty shows progress rather than clear.
                        searchView.showProgress()
                    }
                }
                return Unit
            }
        }
    }
}
