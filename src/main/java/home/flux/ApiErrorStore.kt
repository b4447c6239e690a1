/*
 * Turns failed requests into one-shot FeedEvent emissions rather than stored state. The event is
 * chosen from which action creator failed and which ApiErrorPayload kind it reported. HomeStore
 * handles ErrorAction too, with its own mapping to screen state, so one failure can both change
 * state there and emit an event here. Failures outside the expected groups are also recorded to
 * Crashlytics as UnexpectedApiErrorException, each recording wrapped in runCatching so reporting
 * cannot abort handling. RemoveRalveNorSettingDispatchAllAction emits Retry.
 */
package home.flux

import app.promotion2.FeedEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.Action
import com.welrerio.flux.core.ErrorAction
import com.welrerio.flux.core.EventStore
import com.welrerio.flux.core.ScreenInstanceId
import com.welrerio.flux.core.Dispatcher
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import app.elsanex.RemoveRalveNorSettingDispatchAllAction
import retrofit2.HttpException

class ApiErrorStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : EventStore<FeedEvent>(dispatcher, screenInstanceId) {
    /**
     * Actions other than these two types are ignored, and ErrorActions from creators not listed
     * below emit nothing.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ErrorAction -> {
                when (action.payload.from) {
                    is HideNewsOfCompanyActionCreator -> {
                        // For hide-news failures: server-side kinds plus BadRequest and NotFound
                        // emit Dismiss without reporting, and NetworkError emits Share.
                        when (val payload = action.payload) {
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NotFoundError,
                            -> {
                                emit(FeedEvent.Dismiss)
                            }
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            -> {
                                // The event is emitted before the exception is built and recorded,
                                // so it goes out regardless of what reporting does.
                                emit(FeedEvent.Dismiss)
                                UnexpectedApiErrorException(payload).let {
                                    runCatching {
                                        Firebase.crashlytics.recordException(it)
                                    }
                                }
                            }
                            is ApiErrorPayload.NetworkError -> emit(FeedEvent.Share)
                            is ApiErrorPayload.UnknownError -> {
                                // UnknownError is split by its cause. Only a retrofit
                                // HttpException whose raw response code is 410 emits Like, without
                                // reporting. Any other cause, or a null response(), which makes
                                // the comparison false, emits Dismiss and is reported.
                                when (val cause: Throwable = payload.cause) {
                                    is HttpException -> {
                                        // HTTP 410 Gone
                                        if (cause.response()
                                                ?.raw()?.code == 410
                                        ) {
                                            emit(FeedEvent.Like)
                                        } else {
                                            emit(FeedEvent.Dismiss)
                                            UnexpectedApiErrorException(payload).let {
                                                runCatching {
                                                    Firebase.crashlytics.recordException(it)
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        emit(FeedEvent.Dismiss)
                                        UnexpectedApiErrorException(payload).let {
                                            runCatching {
                                                Firebase.crashlytics.recordException(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is UndoHideNewsOfCompanyActionCreator -> {
                        // Undo failures use the same grouping with other events: Save for
                        // server-side kinds, BadRequest and NotFound; Save plus a report for the
                        // authorization kinds; and Report for network errors.
                        when (val payload = action.payload) {
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NotFoundError,
                            -> {
                                emit(FeedEvent.Save)
                            }
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            -> {
                                emit(FeedEvent.Save)
                                UnexpectedApiErrorException(payload).let {
                                    runCatching {
                                        Firebase.crashlytics.recordException(it)
                                    }
                                }
                            }
                            is ApiErrorPayload.NetworkError -> emit(FeedEvent.Report)
                            is ApiErrorPayload.UnknownError -> {
                                // A 410 response on undo emits Hide without reporting; any other
                                // HttpException, or one without a response, falls to Save with a
                                // report.
                                when (val cause: Throwable = payload.cause) {
                                    is HttpException -> {
                                        // HTTP 410 Gone
                                        if (cause.response()
                                                ?.raw()?.code == 410
                                        ) {
                                            emit(FeedEvent.Hide)
                                        } else {
                                            emit(FeedEvent.Save)
                                            UnexpectedApiErrorException(payload).let {
                                                runCatching {
                                                    Firebase.crashlytics.recordException(it)
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        emit(FeedEvent.Save)
                                        UnexpectedApiErrorException(payload).let {
                                            runCatching {
                                                Firebase.crashlytics.recordException(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is HidePromotionContentActionCreator -> {
                        // Hide-promotion failures are not split by HTTP code. Server-side,
                        // BadRequest and network kinds emit Open. Forbidden, NotFound,
                        // PaymentRequired, Unauthorized and UnknownError emit Close and are
                        // reported.
                        when (val payload = action.payload) {
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NetworkError,
                            -> {
                                emit(FeedEvent.Open)
                            }
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.UnknownError,
                            -> {
                                emit(FeedEvent.Close)
                                UnexpectedApiErrorException(payload).let {
                                    runCatching {
                                        Firebase.crashlytics.recordException(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is RemoveRalveNorSettingDispatchAllAction -> {
                // Emitted for every such action, independent of any payload.
                emit(FeedEvent.Retry)
            }
        }
    }
}
