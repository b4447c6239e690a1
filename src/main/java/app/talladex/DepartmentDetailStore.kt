/*
 * Keeps the department follow screen's state and rewrites it in response to bulk-follow,
 * follow-count, department-detail and error actions. BulkFollowAction payloads and detail-fetch
 * errors are folded in through DepartmentFollowState.Reducer. The other updates copy the current
 * List state with new colleague items or a new department summary. The needReloadDepartmentDetail
 * flag is set when a single colleague's follow state changes and cleared whenever a fresh
 * department detail is applied, while colleague-list fetch errors replace the whole state with
 * ErrorState or ClosedState.
 */
package app.talladex

import app.department.follow.DepartmentDetailViewProperty
import app.department.follow.DepartmentDetailState
import app.department.follow.DepartmentFollowState
import app.followcount.FollowingCountAction
import app.followcount.FollowingCountStateAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.DepartmentForFollowStatus
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import fluxaction.Action
import fluxerror.ErrorAction
import fluxstore.Dispatcher
import fluxstore.FluxStore
import fluxstore.ScreenInstanceId

/**
 * Holds the department follow screen state. Count, detail and follow updates apply only while the
 * state is List and are dropped otherwise.
 */
class DepartmentDetailStore(
    dispatcher: Dispatcher,
    id: ScreenInstanceId,
) : FluxStore<DepartmentFollowState>(dispatcher, id) {

    override fun onAction(action: Action) {
        when (action) {
            is BulkFollowAction -> {
                // Unlike the handlers below, this passes the current value, which may be null,
                // straight to the reducer without checking for List.
                setState(DepartmentFollowState.Reducer.reduce(liveData.value, action.payload))
            }

            is FollowingCountStateAction -> {
                val currentState = liveData.value
                when (currentState) {
                    // A null value means no state has been set yet; like the other non-List
                    // states, it makes the handler return without calling setState.
                    null,
                    DepartmentFollowState.IdleState,
                    DepartmentFollowState.ClosedState,
                    DepartmentFollowState.ErrorState,
                    -> return

                    is DepartmentFollowState.List -> {
                        val stateProperty = action.payload
                        // Only the one colleague item in the payload is replaced;
                        // needReloadDepartmentDetail turns true because the department summary is
                        // not recomputed here.
                        setState(
                            currentState.copy(
                                colleagueListViewProperty = currentState.colleagueListViewProperty.updateItem(stateProperty)
                                , needReloadDepartmentDetail = true
                            )
                        )
                    }
                }

            }

            is FollowingCountAction -> {
                val currentState = liveData.value
                when (currentState) {
                    null,
                    DepartmentFollowState.IdleState,
                    DepartmentFollowState.ClosedState,
                    DepartmentFollowState.ErrorState,
                    -> return

                    is DepartmentFollowState.List -> {
                        // A bulk result overwrites the colleague list and the department summary
                        // together, and because the payload carries a department detail, the
                        // reload flag is cleared.
                        val followStatus = action.payload
                        val colleagueListProperty = currentState.colleagueListViewProperty
                        // The copy is taken first, so the old state's map is never modified while
                        // it is being iterated.
                        val newColleagueItems = colleagueListProperty.items.toMutableMap()
                        // Every colleague gets the payload's isFollow value, keyed by userId. For
                        // example, three colleagues with two followed become three followed after
                        // a bulk follow.
                        colleagueListProperty.items.values.forEach { colleagueItemProperty ->
                            newColleagueItems[colleagueItemProperty.userId] =
                                colleagueItemProperty.copy(isFollowing = followStatus.isFollow)
                        }

                        val departmentDetail = followStatus.departmentDetail
                        // canBulkFollow and canBulkUnFollow come from the department's
                        // followStatus: NONE enables only follow, ALL enables only unfollow, SOME
                        // enables both, and any other value enables neither.
                        setState(
                            currentState.copy(
                                colleagueListViewProperty = colleagueListProperty.copy(items = newColleagueItems),
                                departmentDetailViewProperty = DepartmentDetailViewProperty (
                                    name = departmentDetail.name,
                                    count = departmentDetail.usersCount,
                                    canBulkFollow = departmentDetail.followStatus == DepartmentForFollowStatus.NONE
                                            || departmentDetail.followStatus == DepartmentForFollowStatus.SOME,
                                    canBulkUnFollow = departmentDetail.followStatus == DepartmentForFollowStatus.ALL
                                            || departmentDetail.followStatus == DepartmentForFollowStatus.SOME
                                ),
                                needReloadDepartmentDetail = false
                            )
                        )
                    }
                }
            }

            is DepartmentDetailAction -> {
                val currentState = liveData.value
                when (currentState) {
                    null,
                    DepartmentFollowState.IdleState,
                    DepartmentFollowState.ClosedState,
                    DepartmentFollowState.ErrorState,
                    -> return

                    is DepartmentFollowState.List -> {
                        // Only the department summary is rebuilt from the payload's detail, using
                        // the same followStatus mapping as above; colleague items are kept as they
                        // are.
                        val departmentDetail = action.payload.detail
                        setState(
                            currentState.copy(
                                departmentDetailViewProperty = DepartmentDetailViewProperty (
                                    name = departmentDetail.name,
                                    count = departmentDetail.usersCount,
                                    canBulkFollow = departmentDetail.followStatus == DepartmentForFollowStatus.NONE
                                            || departmentDetail.followStatus == DepartmentForFollowStatus.SOME,
                                    canBulkUnFollow = departmentDetail.followStatus == DepartmentForFollowStatus.ALL
                                            || departmentDetail.followStatus == DepartmentForFollowStatus.SOME
                                ),
                                needReloadDepartmentDetail = false
                            )
                        )
                    }
                }
            }

            is ErrorAction -> {
                val payload = action.payload
                // Errors are routed by the action creator that raised them; senders other than the
                // two fetch creators are ignored.
                when (payload.from) {
                    is FetchDepartmentDetailActionCreator -> {
                        // Detail-fetch failures go through the reducer: bad request and not-found
                        // become Error, payment required becomes Idle, and network errors become
                        // Empty. The remaining kinds are reported and then become Error.
                        when (payload) {
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.NotFoundError,
                            -> setState(
                                DepartmentFollowState.Reducer.reduce(liveData.value, DepartmentDetailState.Error)
                            )

                            is ApiErrorPayload.PaymentRequiredError -> setState(
                                DepartmentFollowState.Reducer.reduce(liveData.value, DepartmentDetailState.Idle)
                            )

                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.UnknownError,
                            -> {
                                val e = UnexpectedApiErrorException(payload)
                                // Reporting failures are swallowed, so the state update after this
                                // block still runs even if Crashlytics cannot record.
                                try {
                                    Firebase.crashlytics.recordException(e)
                                    e.toString()
                                } catch (ignored: Throwable) {
                                }

                                setState(
                                    DepartmentFollowState.Reducer.reduce(liveData.value, DepartmentDetailState.Error)
                                )
                            }

                            is ApiErrorPayload.NetworkError -> setState(
                                DepartmentFollowState.Reducer.reduce(liveData.value, DepartmentDetailState.Empty)
                            )
                        }
                    }
                    is FetchBulkFollowColleagueListActionCreator -> {
                        // Colleague-list failures bypass the reducer and replace the whole state:
                        // network errors set ClosedState, and every other kind sets ErrorState.
                        when (payload) {
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.NotFoundError,
                            -> {
                                setState(DepartmentFollowState.ErrorState)
                            }

                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.UnknownError,
                            -> {
                                // Unexpected kinds are wrapped in UnexpectedApiErrorException and
                                // sent to Crashlytics first, the same way as for detail-fetch
                                // errors.
                                val e = UnexpectedApiErrorException(payload)
                                try {
                                    Firebase.crashlytics.recordException(e)
                                    e.toString()
                                } catch (ignored: Throwable) {
                                }

                                setState(DepartmentFollowState.ErrorState)
                            }

                            is ApiErrorPayload.NetworkError -> setState(DepartmentFollowState.ClosedState)
                        }
                    }
                }
            }

            else -> return
        }
    }
}
