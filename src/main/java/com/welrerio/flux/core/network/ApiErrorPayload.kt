/*
 * Represents a failed API call as one of nine sealed cases, each recording the ScreenInstanceStore
 * it came from. Seven cases carry the server's ApiError, NetworkError carries the IOException from
 * a connection failure, and UnknownError carries any other Throwable. Because the hierarchy is
 * sealed, a when over it can cover every case without an else branch, which
 * UnexpectedApiErrorException relies on.
 */
package com.welrerio.flux.core.network

import com.welrerio.domain.entity.ApiError
import screen.ScreenInstanceStore

/**
 * 通信のエラーレスポンス(HTTPのレスポンス上のエラーとオフライン時のエラーを含む)を表すクラス &
 * そのエラーレスポンスが発生した経緯を保持するクラス
 */
sealed class ApiErrorPayload(from: ScreenInstanceStore) {
    /**
     * 通信のエラーレスポンスを発信したオリジンを指す
     */
    abstract val from: ScreenInstanceStore

    data class BadRequestError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class UnauthorizedError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class PaymentRequiredError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class ForbiddenError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class NotFoundError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class InternalServerError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    data class HttpUnavailableError(
        override val from: ScreenInstanceStore,
        val error: ApiError,
    ) : ApiErrorPayload(from)

    /**
     * This case and UnknownError hold an exception instead of an ApiError, so code reading the
     * error detail must branch on the type.
     */
    data class NetworkError(
        override val from: ScreenInstanceStore,
        val cause: java.io.IOException,
    ) : ApiErrorPayload(from)

    data class UnknownError(
        override val from: ScreenInstanceStore,
        val cause: Throwable,
    ) : ApiErrorPayload(from)
}
