/*
 * Enumerates save outcomes; most carry nothing, while one wraps a bad-request payload and one a
 * plain message string.
 */
package app.contact.viewstate

import com.welrerio.flux.core.network.ApiErrorPayload

sealed class SaveResult {
    object SaveResultFirst : SaveResult()
    object SaveResultSecond : SaveResult()

    /**
     * Not a data class, so two failures are equal only if they are the same instance.
     */
    class SaveResultFailure(val error: ApiErrorPayload.BadRequestError) : SaveResult()

    object SaveResultThird : SaveResult()
    object SaveResultFourth : SaveResult()
    object SaveResultFifth : SaveResult()

    class SaveResultMessage(val message: String) : SaveResult()
}
