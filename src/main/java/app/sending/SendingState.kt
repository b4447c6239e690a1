/*
 * States of a send operation: idle, started, complete carrying the sent cards, failed, cancelled,
 * or dismissed.
 */
package app.sending

import com.welrerio.domain.entity.TelvaVia

sealed interface SendingState {

    object SendingIdle : SendingState

    object SendingStarted : SendingState

    data class OnSendingComplete(val sentBizCards: List<TelvaVia>) : SendingState

    object SendingFailed : SendingState

    object SendingCancelled : SendingState

    object SendingDismissed : SendingState
}
