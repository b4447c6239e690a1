package app.api.result

import c20.PayloadAction
import com.welrerio.domain.entity.ApiError
import java.io.IOException

/**
 * API呼び出しで「よく起る結果」を表すクラス
 */
sealed class ApiResult<out T> : PayloadAction<T>{
    /**
     * Unlike the other cases, Success2 is a plain class with a concrete payload type instead of
     * Unit. Two instances are equal only if they are the same object.
     */
    class Success2(
        override val payload: CompanyDetailTelvaViaFetchListPayload
    ) : ApiResult<CompanyDetailTelvaViaFetchListPayload>()

    data class Loading(
        val isFastPage: Boolean
    ) : ApiResult<Unit>() {
        /**
         * The payload is declared in the body, not the constructor, so equals and copy for Loading
         * depend only on isFastPage.
         */
        override val payload: Unit = Unit
    }

    /**
     * 通信系エラー
     */
    data class NetworkError(
        val cause: IOException,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * 400系のエラー
     */
    data class BadRequestError(
        val error: ApiError,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * 404系のエラー
     */
    data class NotFoundError(
        val error: ApiError,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * 500系のエラー
     */
    data class InternalServerError(
        val error: ApiError,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * Server側で受付が行われていません
     */
    data class HttpUnavailableError(
        val error: ApiError,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * データ取得時の例外エラー
     */
    data class UnexpectedApiError(
        val error: ApiError?,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()

    /**
     * 分類できなかったエラー
     */
    data class UnknownError(
        val cause: Throwable,
        override val payload: Unit = Unit
    ) : ApiResult<Unit>()
}
