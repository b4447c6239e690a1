/*
 * Calls the virtual card reply API through VirtualCardRepository and reports progress as
 * AutoContactResultAction events, which VirtualCardReturnStore reduces. A first dispatch sets the
 * state before the call, and a second carries the state mapped from the returned ShareEvent.
 * Errors reported with this creator as their source reach the same store as NetworkState.Error.
 */
package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import com.welrerio.domain.entity.virtualcard.ReplyEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import actioncreator.ScreenInstanceApiActionCreator3
import app.error.ApiErrorHandler
import app.persondetail.NetworkState
import app.repository.VirtualCardRepository
import app.virtualcard3.ShareEvent
import screeninstance.Dispatcher

/**
 * VirtualCardのReplyをAPIコールするActionCreator
 */
internal class VirtualCardReturnActionCreator(
  override val coroutineScope: LifecycleCoroutineScope,
  override val dispatcher: Dispatcher,
  private val virtualCardRepository: VirtualCardRepository,
  override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator3<VirtualCardToken, VirtualCardExchangeId, ReplyEcardInWelrerioToken>() {

  override suspend fun createActions(
    token: VirtualCardToken,
    exchangeId: VirtualCardExchangeId,
    replyEcardInWelrerioToken: ReplyEcardInWelrerioToken
  ) {
    // This is dispatched before the suspending call, so the store drops any earlier result while
    // the reply is still pending.
    dispatcher.dispatch(AutoContactResultAction(NetworkState.Cancelled))
    val result =
      virtualCardRepository.replyVirtualCard(token, exchangeId, replyEcardInWelrerioToken) as ShareEvent
    // Each ShareEvent maps to exactly one NetworkState; for example, a Retry reply is dispatched
    // as Done.
    val state = when (result) {
      ShareEvent.Dismiss -> NetworkState.Unknown
      ShareEvent.Confirm -> NetworkState.Retry
      ShareEvent.Retry -> NetworkState.Done
      ShareEvent.Refresh -> NetworkState.Disconnected
      ShareEvent.Cancel -> NetworkState.Initial
    }
    dispatcher.dispatch(AutoContactResultAction(state))
  }
}
