package virtualcard.candidate

import actioncreator.ScreenInstanceApiActionCreator0
import api.VirtualCardApi
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * Fetches the card the user may register as a virtual card. No candidate (HTTP 404) gives a
 * Candidate state holding null; other failures go to the error handler.
 */
class CandidateFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val virtualCardApi: VirtualCardApi,
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        dispatcher.dispatch(CandidateInitAction(VirtualCardCandidateState.Loading))
        val candidate = try {
            virtualCardApi.getCandidateVirtualCard()
        } catch (e: HttpException) {
            if (e.code() == 404) null else throw e
        }
        dispatcher.dispatch(CandidateInitAction(VirtualCardCandidateState.Candidate(candidate)))
    }
}
