/*
 * Waits one second, then dispatches OneSecPassed with the candidate id and whatever the observer
 * has put in resultRef by then, which may be null.
 */
package app.pribevo

import app.state.FormResult
import candidate.CandidateItem.StandardCandidateItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay

class TakeInTelvaViaTask(
    private val creator: TakeInTelvaViaActionCreator,
    private val request: StandardCandidateItem,
    private val resultRef: AtomicReference<FormResult?>
) {
    suspend fun execute() {
        delay(1000)
        val result = resultRef.get()
        creator.store.dispatch(TakeInAction.OneSecPassed(request.id, result))
    }
}
