package persondetailflux

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.dorviria.token.EightExchangeTokenConverter
import app.dorviria.token.ExchangeTokenResult
import app.error.ApiErrorHandler
import app.personDetail.TakeInEightAction
import app.persondetail.EightExchangeState
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import persondetailui.DorviRiaToken
import results.EightExchangeResult
import screeninstance.Dispatcher

/**
 * Takes the other service's card in for the person detail screen: a code is first exchanged for
 * a token, then the token is exchanged for the card. A failed call goes to [apiErrorHandler].
 */
class TakeInEightActionCreator(
    override val coroutineScope: LifecycleCoroutineScope,
    override val dispatcher: Dispatcher,
    private val virtualCardRepository: VirtualCardRepository,
    private val tokenConverter: EightExchangeTokenConverter,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator1<DorviRiaToken>() {
    override suspend fun createActions(arg1: DorviRiaToken) {
        dispatcher.dispatch(TakeInEightAction(EightExchangeState.Loading))
        val token: EightExchangeToken = when (arg1) {
            is DorviRiaToken.Permalink -> arg1.token
            is DorviRiaToken.MyDorviRia -> when (val result = tokenConverter.convertToEightExchangeToken(arg1.code)) {
                is ExchangeTokenResult.Success -> result.eightExchangeToken
                else -> {
                    dispatcher.dispatch(TakeInEightAction(EightExchangeState.Error))
                    return
                }
            }
        }
        val result = virtualCardRepository.exchangeEightToken(token) as EightExchangeResult
        when (result) {
            is EightExchangeResult.Success ->
                dispatcher.dispatch(TakeInEightAction(EightExchangeState.Success(result.telvaViaId, token)))
        }
    }
}
