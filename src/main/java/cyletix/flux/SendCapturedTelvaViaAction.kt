/*
 * Defines every action the card-sending flow dispatches: Sending carries progress counts, Complete
 * carries the cards sent in one run, and each object marks one way a run can stop.
 */
package cyletix.flux

import com.welrerio.domain.entity.TelvaVia

import action.Action

sealed interface SendCapturedTelvaViaAction : Action {
    object Unknown : SendCapturedTelvaViaAction
    /**
     * sent counts the cards sent so far and all is the batch size; a run first dispatches sent =
     * 0.
     */
    data class Sending(val sent: Int, val all: Int) : SendCapturedTelvaViaAction
    data class Complete(val sentBizCards: List<TelvaVia>) : SendCapturedTelvaViaAction

    object Timeout : SendCapturedTelvaViaAction
    object Rejected : SendCapturedTelvaViaAction
    object Error : SendCapturedTelvaViaAction // OOM などのエラー
    object Cancel : SendCapturedTelvaViaAction
    object Skip : SendCapturedTelvaViaAction
    object LimitReached : SendCapturedTelvaViaAction
    object Unsupported : SendCapturedTelvaViaAction
    object Retry : SendCapturedTelvaViaAction
    object Unavailable : SendCapturedTelvaViaAction
}
