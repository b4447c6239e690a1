package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import app.persondetail.ui.UserSessionUseCase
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
    fun fetchTelvaVia(telvaViaId: TelvaViaId) {
        // A previous lookup failure is cleared before the new lookup starts.
        dispatcher.dispatch(FetchFailureIdle)
        lifecycleOwner.launch(Dispatchers.IO) {
            when(val result = repository.telvaViaUseCase.telvaViaRepository.getPersonId(telvaViaId.toString())) {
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
        // Every part is put back to its idle state before any fetch starts, so values from an
        // earlier person are not shown while new ones load; the secondary part is reset rather
        // than set idle.
        dispatcher.dispatch(QuinaryFetchIdle)
        dispatcher.dispatch(PrimaryFetchIdle)
        dispatcher.dispatch(SecondaryFetchReset)
        dispatcher.dispatch(TertiaryFetchIdle)
        dispatcher.dispatch(SenaryFetchIdle)
        dispatcher.dispatch(QuaternaryFetchIdle)

        // The six fetches run as separate coroutines, so their Finished actions may arrive in any
        // order.
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.personUseCase.personRepository.getPerson(personId.toString())
            dispatcher.dispatch(QuinaryFetchFinished(result))
            // The card is synced only after the person fetch succeeded and only when a card id was
            // given.
            if (result is PersonResult.Success && telvaViaId != null) {
                repository.telvaViaUseCase.telvaViaRepository.syncTelvaVia(telvaViaId.toString())
            }
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.personUseCase.personRepository.getPersonList(personId.toString())
            dispatcher.dispatch(PrimaryFetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.getContacts(personId)
            when (result) {
                // A null result returns the secondary part to idle instead of finishing it.
                null -> dispatcher.dispatch(SecondaryFetchIdle)
                else -> dispatcher.dispatch(SecondaryFetchFinished(result))
            }
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.personUseCase.personRepository.getGroupList(personId.toString())
            dispatcher.dispatch(TertiaryFetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.personUseCase.personRepository.getCardList(personId.toString())
            dispatcher.dispatch(SenaryFetchFinished(result))
        }
        lifecycleOwner.launch(Dispatchers.IO) {
            val result = repository.personUseCase.personRepository.getTagList(personId.toString())
            dispatcher.dispatch(QuaternaryFetchFinished(result))
        }
    }
}
