package app.telvavia.flux2

import action.PayloadAction
import com.welrerio.domain.entity.ApiError
import java.io.IOException

/**
 * Every case reports Unit as its payload. The data lives in each case's own properties.
 */
sealed class TelvaViaDeleteAction : PayloadAction {

    override val payload: Any
        get() = Unit

    object Idle : TelvaViaDeleteAction()

    data class BadRequestError(
        val apiError: ApiError,
    ) : TelvaViaDeleteAction()

    /**
     * apiError is null when the failure had no ApiError, as for the Retry result.
     */
    data class UnexpectedApiError(
        val apiError: ApiError?,
    ) : TelvaViaDeleteAction()

    data class ForbiddenError(
        val apiError: ApiError,
    ) : TelvaViaDeleteAction()

    data class NotFoundError(
        val telvaViaId: String,
        val apiError: ApiError,
    ) : TelvaViaDeleteAction()

    data class HttpUnavailableError(
        val apiError: ApiError,
    ) : TelvaViaDeleteAction()

    data class InternalServerError(
        val apiError: ApiError,
    ) : TelvaViaDeleteAction()

    data class NetworkError(
        val ioException: IOException,
    ) : TelvaViaDeleteAction()

    data class UnknownError(
        val throwable: Throwable,
    ) : TelvaViaDeleteAction()

    data class Complete(
        val telvaViaId: String,
    ) : TelvaViaDeleteAction()
}
