/*
 * Runs one of three zero-argument actions chosen by caseIndex and returns the result as Any. Case
 * 0 gets a UserListViewModel from the activity's view model store using the view holder's factory.
 * Case 1 passes a candidate's tags to a function receiver, and any other index passes a linked
 * text's string.
 */
package app.personhistory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.companyinfo.state.LinkedTextProperty
import candidate.CandidateItem
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder

/**
 * Shared zero-argument callback; [caseIndex] selects which action runs on [receiver] and [payload].
 */
class ViewModelOrTagAction(
    val receiver: Any,
    val caseIndex: Int,
    val payload: Any,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val factory = (payload as TelvaViaHistoryViewHolder).viewModelFactory
            val owner = receiver as FragmentActivity
            // The provider reuses any UserListViewModel already in the activity's store, so each
            // invoke on the same activity returns the same instance.
            ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras,
            )[UserListViewModel::class]
        }
        1 -> {
            // Only a candidate row carries tags; any other payload throws ClassCastException.
            val tags: List<Tag> = (payload as CandidateItem.OverlayCandidateItem).tags
            (receiver as (List<Tag>) -> Unit)(tags)
        }
        else -> {
            val text = (payload as LinkedTextProperty).text
            (receiver as (String) -> Unit)(text)
        }
    }
}
