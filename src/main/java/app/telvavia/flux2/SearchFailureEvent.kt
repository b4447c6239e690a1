/*
 * Failure actions for a search, each a PayloadAction whose Unit payload is defaulted so callers
 * pass only the cause. The view model maps ClientErrorResult back to the Initial list state and
 * any other subtype to Failed. A new subtype added here therefore lands in Failed unless that
 * mapping gains its own branch.
 */
package app.telvavia.flux2

import app.flux.action.PayloadAction
import com.welrerio.domain.entity.ApiError
import java.io.IOException

interface SearchFailureEvent<T> : PayloadAction<T> {

    /**
     * サーバーエラーが発生したイベント.
     */
    class ServerErrorResult(apiError: ApiError, override val payload: Unit = Unit) : SearchFailureEvent<Unit>

    /**
     * クライアントエラーが発生したイベント.
     */
    class ClientErrorResult(apiError: ApiError, override val payload: Unit = Unit) : SearchFailureEvent<Unit>

    /**
     * 不明なAPIエラーが発生したイベント.
     */
    class UnknownApiErrorResult(apiError: ApiError, override val payload: Unit = Unit) : SearchFailureEvent<Unit>

    /**
     * ネットワークエラーが発生した場合のイベント.
     */
    class NetworkErrorResult(apiError: IOException, override val payload: Unit = Unit) : SearchFailureEvent<Unit>

    /**
     * 空エラーが発生した場合のイベント.
     */
    class EmptyResult(override val payload: Unit = Unit) : SearchFailureEvent<Unit>

    /**
     * 例外が発生した場合のイベント.
     */
    class ThrowableResult(throwable: Throwable, override val payload: Unit = Unit) : SearchFailureEvent<Unit>
}
