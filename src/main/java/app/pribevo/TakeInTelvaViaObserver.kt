/*
 * Builds a SuggestedTelvaViaCreateTelvaVia from a candidate item and sends it through
 * createTelvaVia. It then stores the result in the shared reference and dispatches
 * AllProcessCompleted only after the transition timer job finishes.
 */
package app.pribevo

import app.telvavia.inbox.ZenroZaRepository
import app.state.FormResult
import candidate.CandidateItem.StandardCandidateItem
import com.welrerio.domain.entity.SuggestedTelvaViaCreateTelvaVia
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Pairs with TakeInTelvaViaTask through resultRef. This side writes the create result, and the task
 * reads it after one second.
 */
class TakeInTelvaViaObserver(
    private val creator: TakeInTelvaViaActionCreator,
    private val request: StandardCandidateItem,
    private val resultRef: AtomicReference<FormResult?>,
    private val transitionTimer: Job
) {
    /**
     * The result is set before join, so a TakeInTelvaViaTask reading after its delay sees it if
     * the call finished in time. AllProcessCompleted is sent only once the timer job has completed
     * or been cancelled.
     */
    suspend fun execute() {
        val candidateId = request.id
        // The cast throws ClassCastException if the configured repository is not a
        // ZenroZaRepository.
        val repository = creator.interactor.config.repository as ZenroZaRepository
        // Only the tag ids go into the request; other tag fields are dropped.
        val tagIds = request.tags.map { it.id }
        val createTelvaVia = SuggestedTelvaViaCreateTelvaVia(
            companyName = request.companyName,
            lastName = request.lastName,
            firstName = request.firstName,
            departmentName = request.department,
            title = request.title,
            tel = request.tel,
            mobile = request.mobile,
            fax = request.fax,
            email = request.email,
            memo = request.memo,
            countryCode = request.countryCode,
            address = request.address,
            tagIds = tagIds,
            telvaViaShareFlag = request.isShared
        )
        val result = repository.createTelvaVia(candidateId.value, createTelvaVia)
        resultRef.set(result)
        // 画面遷移タイマーの完了を待ってから完了を通知する
        transitionTimer.join()
        // The result is passed here directly, so completion does not depend on the task having
        // read it.
        creator.store.dispatch(TakeInAction.AllProcessCompleted(candidateId, result))
    }
}
