/*
 * Feeds actions to PribeVoReducer through a dispatcher bound to one screen and reads its uiState
 * after each, checking how the suggested-card list changes. send dispatches and idles the main
 * looper, and load fills the list with two cards, first at index 0 and second at index 1. A
 * recording Tracker collects the events the reducer reports, so the tests can check which
 * analytics event each step produced. The tests cover loading and clearing, failed and successful
 * take-ins, deleting with undo, and editing a candidate.
 */
package app.pribevo

import app.analytics.event.CreateTelvaViaFromSuggestionEvent
import app.analytics.event.DeleteSuggestedTelvaViaEvent
import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import app.analytics.event.UndoSuggestedTelvaViaEvent
import app.pribevo.model.CardItemState
import app.pribevo.model.CardListState
import app.pribevo.model.FailureState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import app.pribevo.model.PribeVoStateUpdater
import app.pribevo.model.ScrollCommand
import app.pribevo.model.TakeInErrorType
import app.pribevo.tracking.PribeVoTracker
import app.state.FormResult
import app.telvavia.inbox3.VallaNix
import com.welrerio.domain.entity.SuggestedTelvaVia
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import android.os.Looper
import event.Action
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The suggested card list's store: what each action the creators dispatch does to the list. */
@RunWith(RobolectricTestRunner::class)
class PribeVoReducerTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val events = mutableListOf<TrackingEvent>()
    /**
     * Only track does anything; events keeps the events in order, which the delete test checks by
     * index.
     */
    private val tracker = object : Tracker {
        override fun start() {}
        override fun track(event: TrackingEvent) { events += event }
        override fun flush() {}
        override fun stop() {}
    }
    private val reducer = PribeVoReducer(dispatcher, screen, PribeVoStateUpdater(), PribeVoTracker(tracker))

    private val first = TranscriptionSuggestedTelvaViaId("s-1")
    private val second = TranscriptionSuggestedTelvaViaId("s-2")

    private fun card(id: TranscriptionSuggestedTelvaViaId, company: String) = SuggestedTelvaVia(
        id, null, company, "Sato", "Hana", "Sales", "Lead", "03-1111-2222", null, null, "hana@example.com", null, null,
    )

    /** The dispatcher delivers on the main thread, so each action is handled once the looper runs. */
    private fun send(action: Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts through Content to Loaded; the cast throws when the list is in any other state.
     */
    private fun loaded(): CardListState.Loaded =
        (reducer.uiState.value as PribeVoState.Content).listState as CardListState.Loaded

    private fun load() = send(
        CandidateListAction.Fetched(listOf(card(first, "Acme"), card(second, "Globex")))
    )

    @Test
    fun aFetchShowsEveryCardAndAClearedListShowsTheErrorState() {
        send(CandidateListAction.LoadingAction)
        load()
        val list = loaded()
        assertEquals(2, list.totalCount)
        assertEquals(listOf(first, second), list.items.list.map { (it as PribeVoItem.Standard).id })
        // A freshly loaded list allows both swiping and actions.
        assertTrue(list.isSwipeEnabled && list.isActionEnabled)

        send(CandidateListAction.ClearAction)
        // Clearing replaces the whole content with Error(false).
        assertEquals(PribeVoState.Error(false), reducer.uiState.value)
    }

    @Test
    fun aFailedTakeInPutsTheCardBackAndTheDialogRollsBackToIt() {
        load()
        // Taking in the second card marks it TakenIn, blocks further actions and records one
        // creation event.
        send(TakeInAction.TakeInStarted(second))
        assertTrue(loaded().items.list[1] is PribeVoItem.TakenIn)
        assertFalse(loaded().isActionEnabled)
        assertTrue(events.single() is CreateTelvaViaFromSuggestionEvent)

        // A quota failure is expected to restore the card to Standard and record the failure with
        // REGISTRATION_LIMIT.
        send(TakeInAction.AllProcessCompleted(second, FormResult.FormQuotaExceeded))
        assertTrue(loaded().items.list[1] is PribeVoItem.Standard)
        assertEquals(
            FailureState.Failed(second, CardItemState.STANDARD, TakeInErrorType.REGISTRATION_LIMIT),
            (reducer.uiState.value as PribeVoState.Content).failureState,
        )

        // Handling the dialog clears the failure and asks the list to scroll to index 1, where the
        // restored card sits.
        send(ErrorDialogHandledAction(second, CardItemState.STANDARD))
        assertEquals(FailureState.None, (reducer.uiState.value as PribeVoState.Content).failureState)
        assertEquals(ScrollCommand.ScrollTo(1), loaded().scrollCommand)
    }

    @Test
    fun takeInFailuresMapToTheirErrorTypes() {
        load()
        send(TakeInAction.AllProcessCompleted(first, FormResult.FormTagNotFound))
        assertEquals(TakeInErrorType.TAG_INVALID,
            ((reducer.uiState.value as PribeVoState.Content).failureState as FailureState.Failed).errorType)
        send(TakeInAction.AllProcessCompleted(first, FormResult.FormNetworkFailure))
        assertEquals(TakeInErrorType.API_AND_NETWORK,
            ((reducer.uiState.value as PribeVoState.Content).failureState as FailureState.Failed).errorType)
        // A timeout is expected to give TAG_INVALID, the same type as a missing tag, not
        // API_AND_NETWORK.
        send(TakeInAction.AllProcessCompleted(first, FormResult.FormTimeoutFailure))
        assertEquals(TakeInErrorType.TAG_INVALID,
            ((reducer.uiState.value as PribeVoState.Content).failureState as FailureState.Failed).errorType)
        send(TakeInAction.AllProcessCompleted(first, FormResult.FormSuccess))
        // Only the successful result leaves the card TakenIn.
        assertTrue(loaded().items.list[0] is PribeVoItem.TakenIn)
    }

    @Test
    fun aDeletedCardMovesOnAndAnUndoBringsItBack() {
        load()
        // Starting a delete marks the card Deleted, asks the list to move to the next card and
        // blocks actions until IdleState arrives.
        send(TakeInCandidateIdleAction.Started(first))
        assertTrue(loaded().items.list[0] is PribeVoItem.Deleted)
        assertEquals(ScrollCommand.Next, loaded().scrollCommand)
        assertFalse(loaded().isActionEnabled)
        send(TakeInCandidateIdleAction.IdleState)
        assertTrue(loaded().isActionEnabled)

        // Starting the undo restores the card, and the events list then holds the delete event
        // followed by the undo event.
        send(TakeInCandidateResultAction.Started(first))
        assertTrue(loaded().items.list[0] is PribeVoItem.Standard)
        assertTrue(events[0] is DeleteSuggestedTelvaViaEvent)
        assertTrue(events[1] is UndoSuggestedTelvaViaEvent)

        // A failed undo records a failure for the card in its REMOVED state.
        send(TakeInCandidateResultAction.Error(first, CardItemState.REMOVED))
        assertEquals(FailureState.Failed(first, CardItemState.REMOVED),
            (reducer.uiState.value as PribeVoState.Content).failureState)
    }

    @Test
    fun anEditedCandidateReplacesTheSuggestedFields() {
        load()
        // The edited values replace the company name and add the memo, and the item is flagged as
        // edited.
        send(CandidateEditedAction(VallaNix(
            first, null, "Acme Japan", "Sato", "Hana", "Sales", "Manager", "03-1111-2222", null, null,
            "hana@example.com", "met at expo", null, null, false,
        )))
        val item = loaded().items.list[0] as PribeVoItem.Standard
        assertEquals("Acme Japan", item.companyName)
        assertEquals("met at expo", item.memo)
        assertTrue(item.isEdited)
    }
}
