package app.telvavia.inbox4

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.companydetail.CompanyDetailView
import app.companysearch.CompanyItem
import inboxsharing.InboxSharingFragment
import app.dialog2.ResignedEvent as PersonEntry
import prompt.SharingPrompt
import tracking.InboxSharingEvent
import transcription.SuggestionState

/** Runs one of several actions; [kind] selects which one and how [first] and [second] are read. */
class ActionCallback(
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?
) : () -> Unit {
    /**
     * Puts the string in second and the function in first, which is the order kind 1 reads them
     * in.
     */
    constructor(function1: (String) -> Unit, string: String) : this(string, 1, function1)

    override fun invoke() {
        // Any kind other than 0 to 3 is treated as a company item click. A value of the wrong type
        // for the chosen kind throws ClassCastException.
        when (kind) {
            // The callback fires only for a Suggested state with a non-null suggestedId. Every
            // other state does nothing.
            0 -> (second as SuggestionState).let { event ->
                when (event) {
                    is SuggestionState.Suggested -> event.suggestedId?.let {
                        (first as (TranscriptionSuggestedTelvaViaId) -> Unit).invoke(it)
                    }

                    else -> {}
                }
            }

            1 -> (first as (String) -> Unit).invoke(second as String)
            // The tracking event is sent before the activity starts.
            2 -> (second as InboxSharingFragment).let { fragment ->
                fragment.tracker.dispatch(InboxSharingEvent((first as SharingPrompt.Available).count))
                fragment.startActivity(fragment.zenroZaRouter.createIntent())
            }

            3 -> (first as PersonEntry).let {
                (second as (String, String) -> Unit).invoke(it.companyId, it.personId)
            }

            else -> (second as CompanyDetailView).listener.onItemClicked((first as CompanyItem).id)
        }
    }
}
