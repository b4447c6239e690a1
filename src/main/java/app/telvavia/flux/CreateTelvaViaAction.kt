/*
 * Lists every outcome the create flow can report as a PayloadAction with a Unit payload:
 * CompletedAction and six error kinds. The store turns each of them into a screen event.
 */
package app.telvavia.flux

import action.PayloadAction
import com.welrerio.domain.entity.ApiError
import java.io.IOException

internal sealed interface CreateTelvaViaAction<T> : PayloadAction<T> {
    class UnknownErrorAction(throwable: Throwable, override val payload: Unit = Unit) : CreateTelvaViaAction<Unit>

    class NetworkErrorAction(apiError: IOException, override val payload: Unit = Unit) : CreateTelvaViaAction<Unit>

    /**
     * The error passed in is not kept, and the payload getter returns Unit on every read, so
     * receivers can tell these actions apart only by their type.
     */
    class BadRequestAction(apiError: ApiError) : CreateTelvaViaAction<Unit> {
        override val payload: Unit
            get() = Unit
    }

    class InternalServerErrorAction(apiError: ApiError, override val payload: Unit = Unit) : CreateTelvaViaAction<Unit>

    class HttpUnavailableAction(apiError: ApiError, override val payload: Unit = Unit) : CreateTelvaViaAction<Unit>

    class PaymentRequiredAction(apiError: ApiError, override val payload: Unit = Unit) : CreateTelvaViaAction<Unit>

    class CompletedAction(override val payload: Unit) : CreateTelvaViaAction<Unit>
}
