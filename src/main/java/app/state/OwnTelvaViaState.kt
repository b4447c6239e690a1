package app.state

import com.welrerio.domain.entity.OwnPersonTelvaVia

sealed interface OwnTelvaViaState {
    sealed interface OwnTelvaViaError : OwnTelvaViaState

    object OwnTelvaViaIdle : OwnTelvaViaError
    object OwnTelvaViaLoading : OwnTelvaViaError
    object OwnTelvaViaEmpty : OwnTelvaViaError
    object OwnTelvaViaTimeout : OwnTelvaViaError
    object OwnTelvaViaDenied : OwnTelvaViaError
    object OwnTelvaViaOffline : OwnTelvaViaError
    object OwnTelvaViaCanceled : OwnTelvaViaError


    /**
     * The list can still be empty; nothing here ties an empty list to OwnTelvaViaEmpty.
     */
    data class Success(val myOwnPersonBizCards: List<OwnPersonTelvaVia>) : OwnTelvaViaState
}
