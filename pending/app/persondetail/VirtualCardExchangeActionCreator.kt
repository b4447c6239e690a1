/*
 * Drives one exchange request through to a final TakeInEightAction state on the dispatcher.
 * perform first dispatches Loading, then takes the token straight from the request or trades a
 * code for one through the TokenExchanger, where every failed trade dispatches its own state and
 * ends the call. With a token it registers the exchange through the VirtualCardRepository. Only on
 * Registered does it refresh the virtual card, mapping that outcome to Success2, Forbidden or
 * Unregistered, each carrying the registered telvaViaId.
 */
package app.personDetail

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.persondetail.EightExchangeState
import app.persondetail.ui.ExchangeRequest
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import exchange.ExchangeResult
import exchange.TokenExchanger
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import virtualcard.ExchangeRegistrationResult
import virtualcard.RefreshVirtualCardResult

class VirtualCardExchangeActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val virtualCardRepository: VirtualCardRepository,
    private val tokenExchanger: TokenExchanger
) : ScreenInstanceApiActionCreator1<ExchangeRequest>() {

    override val lifecycleScope: CoroutineScope
        get() = lifecycleOwner

    /**
     * Loading goes out before any suspending call, so observers see it even when a later branch
     * returns early.
     */
    override suspend fun perform(action: ExchangeRequest) {
        dispatcher.dispatch(TakeInEightAction(EightExchangeState.Loading))

        val token: EightExchangeToken = when (action) {
            is ExchangeRequest.WithCode -> {
                // Success yields the token; Error and Failure share the Error state, while Invalid
                // and ExternalServiceError get their own, and each of these returns before the
                // repository is touched.
                when (val exchangeResult = tokenExchanger.exchange(action.code)) {
                    is ExchangeResult.Success -> exchangeResult.token
                    is ExchangeResult.Error, is ExchangeResult.Failure -> {
                        dispatcher.dispatch(TakeInEightAction(EightExchangeState.Error))
                        return
                    }
                    is ExchangeResult.Invalid -> {
                        dispatcher.dispatch(TakeInEightAction(EightExchangeState.Invalid))
                        return
                    }
                    is ExchangeResult.ExternalServiceError -> {
                        dispatcher.dispatch(TakeInEightAction(EightExchangeState.ExternalServiceError))
                        return
                    }
                }
            }
            is ExchangeRequest.WithToken -> action.token
        }
        val result = virtualCardRepository.exchangeEightToken(token)
        when (result) {
            is ExchangeRegistrationResult.Registered -> {
                // Refresh runs only after a Registered result, and every state built from it
                // carries result.telvaViaId; for example a Rejected refresh still reports
                // Forbidden with that id.
                val refreshResult = virtualCardRepository.refreshVirtualCard()
                val state: EightExchangeState = when (refreshResult) {
                    is RefreshVirtualCardResult.Refreshed, is RefreshVirtualCardResult.Updated -> EightExchangeState.Success2(result.telvaViaId, token)
                    is RefreshVirtualCardResult.Rejected -> EightExchangeState.Forbidden(result.telvaViaId)
                    is RefreshVirtualCardResult.NotFound, is RefreshVirtualCardResult.Missing -> EightExchangeState.Unregistered(result.telvaViaId)
                }
                dispatcher.dispatch(TakeInEightAction(state))
            }
            // These results dispatch nothing more, so the last state the dispatcher saw from this
            // call stays Loading.
            ExchangeRegistrationResult.Skipped, ExchangeRegistrationResult.Ignored -> {
                // take no action
            }
        }
    }
}
