/*
 * Bridges LiveData emissions to two screens, choosing a branch by the integer kind and casting the
 * three untyped constructor slots to whatever that branch expects. For kind 0 the emitted memo
 * list data is loaded into a newly built Epoxy controller, whose adapter then replaces the
 * recycler view's adapter. For other kinds the emitted search state sets the search hint and
 * header visibility, then either starts a fetch or feeds the controller a state derived from the
 * viewed-company fetch store. Callers must pass the slot objects in the order each branch casts
 * them, or the casts throw ClassCastException.
 */
package memolist

import androidx.lifecycle.Observer
import app.model.company.ReactionLoadState
import app.toolbar.setVisible
import com.welrerio.R
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.ObvaTecState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity
import com.welrerio.feature.persondetail.memolist.MemoListData
import com.welrerio.feature.persondetail.memolist.MemoListEpoxyController
import common.databinding.SelectedCompanyHeaderBinding
import obvatec.databinding.ActivitySelectObvaTecWithSuggestionBinding
import memolist.databinding.ActivityMemoListBinding

// Shared observer: kind 0 renders the memo list, any other kind handles the external attendee search state.
internal class ScreenStateObserver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Observer<Any?> {
    /**
     * The emitted value must match the kind, MemoListData for 0 and ObvaTecSearchState otherwise,
     * and a null emission throws at the cast.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val data = t as MemoListData
                val activity = first as MemoListActivity
                // A fresh controller is built on each emission, and third is passed to its action
                // handler as a String together with kind 0.
                val controller = MemoListEpoxyController(activity.imageLoader(), MemoListActionHandler(activity, 0, third as String))
                controller.setData(data.memos, data.person)
                (second as ActivityMemoListBinding).recyclerView.adapter = controller.adapter
            }
            else -> {
                val state = t as ObvaTecSearchState
                val binding = first as ActivitySelectObvaTecWithSuggestionBinding
                val activity = second as SelectObvaTecWithSuggestionActivity
                when (state) {
                    is ObvaTecSearchState.QueryState -> {
                        binding.searchView.queryHint = activity.getString(R.string.check_in_external_attendee_search_placeholder_text)
                        binding.container.setVisible(false)
                        when (val query = state.query) {
                            is ObvaTecSearchState.SearchQuery.TextQuery -> {
                                // Text queries only start a fetch here and leave the controller's
                                // current data untouched.
                                activity.obvaTecGaldaRiaFetchActionCreator.fetch(query, 0)
                            }
                            else -> {
                                val controller = activity.obvaTecEpoxyController
                                // A store that has emitted nothing yet counts as Initial, so the
                                // list shows the empty viewed-company state instead of failing.
                                val fetchState = activity.viewedCompanyItemListFetchStateStore.state.value ?: ReactionLoadState.Initial
                                val value: ObvaTecState = when (fetchState) {
                                    is ReactionLoadState.Initial -> ObvaTecState.ViewedCompanyState.EmptyState
                                    is ReactionLoadState.Success -> ObvaTecState.ViewedCompanyState.LoadedState(fetchState.items)
                                    is ReactionLoadState.Failure -> ObvaTecState.ErrorState
                                    is ReactionLoadState.Loading -> ObvaTecState.LoadingState
                                }
                                controller.setData(value)
                            }
                        }
                    }
                    is ObvaTecSearchState.SelectedCompanyState -> {
                        binding.searchView.queryHint = activity.getString(R.string.check_in_external_attendee_search_by_company_placeholder_text)
                        (third as SelectedCompanyHeaderBinding).companyNameTextView.text = state.company.name
                        // Company mode shows the header container, while query mode hides it, so
                        // the header is visible only while a company filter applies.
                        binding.container.setVisible(true)
                        activity.obvaTecGaldaRiaFilterByCompanyFetchActionCreator.fetch(state, 0)
                    }
                }
            }
        }
    }
}
