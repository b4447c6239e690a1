package passwordsetting

import app.flux.Action
import app.flux.BaseViewModel
import app.flux.Dispatcher
import app.flux.ErrorAction
import app.flux.ScreenInstanceId
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import passwordsetting.state.PasswordSettingState

/**
 * パスワード設定画面Store
 * @param store Dispatcher
 * @param screenInstanceId Screen instance ID
 */
class PasswordSettingStore(
    store: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: PasswordSettingState
) :
    BaseViewModel<PasswordSettingState, PasswordSettingState>(
        store,
        screenInstanceId,
        initialState
    ) {

    /**
     * Applies state actions directly. It turns API errors from PasswordSettingActionCreator into a
     * failure state plus a matching event.
     */
    override fun handleAction(action: Action) {
        if (action is PasswordSettingAction) {
            // 状態を更新
            runAction(action = action)
        } else if (action is ErrorAction) {
            // エラーハンドル
            // 依存先Actionが異なる場合は無視
            val errorPayload = action.payload
            // Errors raised by other action creators on the shared dispatcher are ignored.
            if (errorPayload.from !is PasswordSettingActionCreator) return
            when (errorPayload) {
                is ApiErrorPayload.BadRequestError -> {
                    // Only the first error entry is looked at. A missing or empty list gives a
                    // null field and falls through to the unknown-error branch.
                    val error = errorPayload.error.error?.firstOrNull()
                    // The field tells whether the server rejected the current password or the new
                    // one.
                    when (error?.field) {
                        "password" -> {
                            // 現在のパスワードに対するエラー
                            when (error.code) {
                                ErrorCode.INVALID_PASSWORD -> {
                                    // 不正なパスワード
                                    setState(state = PasswordSettingState.InvalidPassword)
                                    // Every failure branch sets the state and posts the same value
                                    // as an event; keep the two together when adding cases.
                                    postEvent(event = PasswordSettingState.InvalidPassword)
                                }
                                else -> {
                                    // 予期しないエラーはFirebaseCrashlyticsに送信
                                    val e = UnexpectedApiErrorException(
                                        errorPayload = errorPayload,
                                    )
                                    // Reporting is wrapped so that a failure in Crashlytics cannot
                                    // skip the state update below.
                                    try {
                                        Firebase.crashlytics.recordException(e)
                                        e.toString()
                                    } catch (t: Throwable) {
                                        // ignore
                                    }
                                    // 予期しないエラーは不明なエラーとして扱う
                                    setState(state = PasswordSettingState.UnknownFailure)
                                    postEvent(event = PasswordSettingState.UnknownFailure)
                                }
                            }
                        }
                        "newPassword" -> {
                            // 新しいパスワードに対するエラー
                            when (error.code) {
                                // Both codes lead to the same invalid-new-password result.
                                ErrorCode.INVALID_PASSWORD, ErrorCode.UNSAFETY_PASSWORD -> {
                                    // パスワード安全性チェックエラー、不正なパスワード
                                    setState(state = PasswordSettingState.InvalidNewPassword)
                                    postEvent(event = PasswordSettingState.InvalidNewPassword)
                                }
                                // Reuse of an earlier password gets its own state, separate from
                                // the invalid case.
                                ErrorCode.USED_PASSWORD -> {
                                    // 使用済みパスワードエラー
                                    setState(state = PasswordSettingState.UsedNewPassword)
                                    postEvent(event = PasswordSettingState.UsedNewPassword)
                                }
                                else -> {
                                    // 予期しないエラーはFirebaseCrashlyticsに送信
                                    val e = UnexpectedApiErrorException(
                                        errorPayload = errorPayload,
                                    )
                                    try {
                                        Firebase.crashlytics.recordException(e)
                                        e.toString()
                                    } catch (t: Throwable) {
                                        // ignore
                                    }
                                    // 予期しないエラーは不明なエラーとして扱う
                                    setState(state = PasswordSettingState.UnknownFailure)
                                    postEvent(event = PasswordSettingState.UnknownFailure)
                                }
                            }
                        }
                        else -> {
                            // 予期しないエラーはFirebaseCrashlyticsに送信
                            val e = UnexpectedApiErrorException(
                                errorPayload = errorPayload,
                            )
                            // An unrecognised field is reported and treated as unknown.
                            try {
                                Firebase.crashlytics.recordException(e)
                                e.toString()
                            } catch (t: Throwable) {
                                // ignore
                            }
                            // 予期しないエラーは不明なエラーとして扱う
                            setState(state = PasswordSettingState.UnknownFailure)
                            postEvent(event = PasswordSettingState.UnknownFailure)
                        }
                    }
                }
                is ApiErrorPayload.ForbiddenError,
                is ApiErrorPayload.PaymentRequiredError,
                is ApiErrorPayload.NotFoundError,
                is ApiErrorPayload.UnknownError -> {
                    // 予期しないエラーはFirebaseCrashlyticsに送信
                    val e = UnexpectedApiErrorException(
                        errorPayload = errorPayload,
                    )
                    // These responses are not expected on this screen, so they are reported before
                    // falling back to UnknownFailure.
                    try {
                        Firebase.crashlytics.recordException(e)
                        e.toString()
                    } catch (t: Throwable) {
                        // ignore
                    }
                    // 予期しないエラーは不明なエラーとして扱う
                    setState(state = PasswordSettingState.UnknownFailure)
                    postEvent(event = PasswordSettingState.UnknownFailure)
                }
                is ApiErrorPayload.NetworkError -> {
                    // ネットワークエラーが発生
                    setState(state = PasswordSettingState.NetworkFailure)
                    // Network failures get their own state and are not reported to Crashlytics.
                    postEvent(event = PasswordSettingState.NetworkFailure)
                }
                is ApiErrorPayload.InternalServerError,
                is ApiErrorPayload.HttpUnavailableError,
                is ApiErrorPayload.UnauthorizedError -> {
                    // その他のエラーは不明なエラーとして扱う
                    setState(state = PasswordSettingState.UnknownFailure)
                    // These become UnknownFailure without a Crashlytics report.
                    postEvent(event = PasswordSettingState.UnknownFailure)
                }
            }
        }
    }
}
