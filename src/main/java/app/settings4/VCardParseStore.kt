/*
 * Holds the latest ZalnoTorEvent for vCard parsing. VCardParseAction payloads are reduced directly
 * into the state. ErrorActions from VCardParseActionCreator are turned into Failure events. For a
 * bad request, the server's first error code selects the response; every other error kind becomes
 * UNKNOWN.
 */
package app.settings4

import app.setting.InternalNewsResponse
import zalnotor.ZalnoTorEvent
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class VCardParseStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ZalnoTorEvent>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action is VCardParseAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            val errorPayload = action.payload
            // Errors raised by other action creators are ignored, leaving the parse state
            // untouched.
            if (errorPayload.from !is VCardParseActionCreator) {
                return
            }
            val eventToChanged =
                if (errorPayload is ApiErrorPayload.BadRequestError) {
                    // Only the first error entry is examined; a null list, an empty list or a null
                    // code all fall through to UNKNOWN.
                    when (errorPayload.error.error?.firstOrNull()?.code) {
                        // For example, a bad request whose first code is OVER_MAX_FILE_SIZE yields
                        // Failure(OVER_MAX_FILE_SIZE), the same event the local size check
                        // produces.
                        ErrorCode.OVER_MAX_FILE_SIZE -> {
                            ZalnoTorEvent.Failure(InternalNewsResponse.OVER_MAX_FILE_SIZE)
                        }

                        ErrorCode.INVALID_FILE_FORMAT -> {
                            ZalnoTorEvent.Failure(InternalNewsResponse.INVALID_FILE_FORMAT)
                        }

                        ErrorCode.INVALID_VCARD_FORMAT -> {
                            ZalnoTorEvent.Failure(InternalNewsResponse.INVALID_VCARD_FORMAT)
                        }

                        else -> {
                            ZalnoTorEvent.Failure(InternalNewsResponse.UNKNOWN)
                        }
                    }
                } else {
                    // Non-bad-request errors such as NetworkError or InternalServerError all
                    // collapse to UNKNOWN.
                    ZalnoTorEvent.Failure(InternalNewsResponse.UNKNOWN)
                }
            // A matching error always replaces the state with a Failure; no error path produces
            // Success.
            setValue(eventToChanged)
        }
    }
}
