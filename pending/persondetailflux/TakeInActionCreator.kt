package persondetailflux

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.personDetail.TakeInEightDependencies
import app.personDetail.takeInExecuteCoroutine
import app.repository.VirtualCardRepository
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import screeninstance.Dispatcher

/**
 * Takes a received virtual card in for the person detail screen, which dispatches its loading
 * action on [dispatcher] and runs [takeIn] in [scope].
 */
class TakeInActionCreator(
    val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val virtualCardRepository: VirtualCardRepository,
    private val apiErrorHandler: ApiErrorHandler,
) {
    suspend fun takeIn(
        virtualCardToken: VirtualCardToken,
        exchangeId: VirtualCardExchangeId,
        registerToken: RegisterEcardInWelrerioToken,
    ) {
        takeInExecuteCoroutine(
            TakeInEightDependencies(scope, dispatcher, virtualCardRepository, apiErrorHandler),
            virtualCardToken,
            exchangeId,
            registerToken,
        )
    }
}
