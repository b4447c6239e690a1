/*
 * Loads everything the person detail screen shows and reports each piece through the dispatcher. A
 * lookup by TelvaViaId first resolves the PersonId on an IO coroutine and, on success, hands off
 * to fetchInitialData; a failed lookup dispatches FetchFailed instead. fetchInitialData
 * synchronously resets six fetch slices, then launches six independent IO coroutines on the
 * lifecycle scope, each dispatching its own FetchFinished or, for contacts, an idle state. Because
 * these coroutines run in parallel, their results reach the dispatcher in no fixed order and from
 * background threads.
 */
package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import app.persondetail.ui.UserSessionUseCase
import app.personDetail.FetchAction.FetchFailure.FetchFailed
import app.personDetail.FetchAction.FetchFailure.FetchFailureIdle
import app.personDetail.FetchAction.PrimaryFetch
import app.personDetail.FetchAction.PrimaryFetch.PrimaryFetchIdle
import app.personDetail.FetchAction.QuaternaryFetch
import app.personDetail.FetchAction.QuaternaryFetch.QuaternaryFetchIdle
import app.personDetail.FetchAction.QuinaryFetch
import app.personDetail.FetchAction.QuinaryFetch.QuinaryFetchIdle
import app.personDetail.FetchAction.SecondaryFetch
import app.personDetail.FetchAction.SecondaryFetch.SecondaryFetchIdle
import app.personDetail.FetchAction.SecondaryFetch.SecondaryFetchReset
import app.personDetail.FetchAction.SenaryFetch
import app.personDetail.FetchAction.SenaryFetch.SenaryFetchIdle
import app.personDetail.FetchAction.TertiaryFetch
import app.personDetail.FetchAction.TertiaryFetch.TertiaryFetchIdle
import app.state.PersonIdResult.PersonIdFailure
import app.state.PersonIdResult.PersonIdSuccess
import app.state.PersonResult
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId
import flux.Dispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchPersonDetailInitialDataActionCreator(
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val dispatcher: Dispatcher,
    private val repository: UserSessionUseCase
) {
    /**
     * Resolves the personId of the given card and then fetches the initial data.
     * @param telvaViaId use [TelvaViaId] to resolve the personId
     */
    /** [fetchTelvaVia], under the name the person detail screen calls. */
    fun fetchByTelvaViaId(telvaViaId: TelvaViaId) = fetchTelvaVia(telvaViaId)

    /** [fetchInitialData], under the name the person detail screen calls. */
    fun fetchByPersonId(telvaViaId: TelvaViaId?, personId: PersonId) = fetchInitialData(telvaViaId, personId)

    /**
     * FetchFailureIdle clears any earlier lookup failure before the new lookup starts. On
     * PersonIdSuccess, fetchInitialData is called from inside this coroutine, but its own launches
     * go to the lifecycle scope rather than becoming children of this one.
     */
    fun fetchTelvaVia(telvaViaId: TelvaViaId) {
        dispatcher.dispatch(FetchFailureIdle)
        lifecycleOwner.launch(Dispatchers.IO) {
            when(val result = repository.contactRepository.searchApi.fetchPersonId(telvaViaId.toString())) {
                is PersonIdSuccess -> fetchInitialData(telvaViaId, result.personId)
                is PersonIdFailure -> dispatcher.dispatch(FetchFailed(result))
            }
        }
    }

    /**
     * Resets every part of the person detail and fetches each of them again.
     * @param telvaViaId use [TelvaViaId] to sync the card once the person was fetched; may be null
     * @param personId use [PersonId] to fetch data
     */
    fun fetchInitialData(telvaViaId: TelvaViaId?, personId: PersonId) {
        // All six resets are dispatched on the calling thread before any launch, so each slice is
        // cleared before a result for the new person can arrive and no reset can overwrite a fresh
        // result.
        dispatcher.dispatch(QuinaryFetchIdle)
        dispatcher.dispatch(PrimaryFetchIdle)
        // The secondary slice gets SecondaryFetchReset here, leaving SecondaryFetchIdle for the
        // case below where loadContacts returns null.
        dispatcher.dispatch(SecondaryFetchReset)
        dispatcher.dispatch(TertiaryFetchIdle)
        dispatcher.dispatch(SenaryFetchIdle)
        dispatcher.dispatch(QuaternaryFetchIdle)

        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.apiService.getPerson(personId.toString())
            dispatcher.dispatch(QuinaryFetch.FetchFinished(result))
            // The card sync runs only after the person itself loaded successfully and only when a
            // TelvaViaId was supplied; callers of fetchByPersonId may pass null to skip it, and
            // the sync's result is not used.
            if (result is PersonResult.Success && telvaViaId != null) {
                repository.contactRepository.searchApi.fetchTelvaVia(telvaViaId.toString())
            }
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.apiService.getPersonList(personId.toString())
            dispatcher.dispatch(PrimaryFetch.FetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.loadContacts(personId)
            when (result) {
                // A null from loadContacts moves the slice from reset to idle instead of finished,
                // so no contact list is reported.
                null -> dispatcher.dispatch(SecondaryFetchIdle)
                else -> dispatcher.dispatch(SecondaryFetch.FetchFinished(result))
            }
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.apiService.getGroupList(personId.toString())
            dispatcher.dispatch(TertiaryFetch.FetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.apiService.getCardList(personId.toString())
            dispatcher.dispatch(SenaryFetch.FetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.apiService.getTagList(personId.toString())
            dispatcher.dispatch(QuaternaryFetch.FetchFinished(result))
        }
    }
}
