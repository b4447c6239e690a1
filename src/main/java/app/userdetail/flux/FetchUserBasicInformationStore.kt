/*
 * Turns dispatched actions into screen state and one-shot events. Idle resets the state to
 * Initial, and Success builds the full content, mapping the card status to a view state. The two
 * TelTextAction cases post phone events. ErrorAction sets an error state, but only for errors
 * raised by FetchUserBasicInformationActionCreator. That creator dispatches Idle before fetching
 * and Success after, so the state is Initial while a fetch runs. Actions of any other type are
 * ignored.
 */
package app.userdetail.flux

import action.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apierror.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.UserId
import com.welrerio.flux.core.network.ApiErrorPayload as APIError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import locale.LocaleSetting
import app.profile.model.ContentState
import app.profile.model.PhoneActionEvent as FetchUserBasicInformationEvent
import model.FetchUserBasicInformationState
import app.profile.model.FamiliarCompanySectionViewProperty as ListContent
import app.profile.model.UserBasicInformationViewProperty as UserBasicInfoContent
import app.profile.model.SummarySectionViewProperty as UserSummary
import app.profile.model.ViewState
import model.VirtualCardState
import store.BaseViewModel
import store.Dispatcher
import store.ScreenInstanceId

public class FetchUserBasicInformationStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    public val localeSetting: LocaleSetting,
    public val actionCreator: ActionCreator
) : BaseViewModel<FetchUserBasicInformationState, FetchUserBasicInformationEvent>(
    dispatcher,
    screenInstanceId,
    FetchUserBasicInformationState.Initial
) {

    public override fun onAction(action: Action) {
        if (action is FetchResult.Idle) {
            this.setState(FetchUserBasicInformationState.Initial)
        } else if (action is FetchResult.Success) {
            val payload: FetchResult.SuccessPayload = action.payload
            val info = payload.info
            val profile = info.profile
            val userSummaryViewData: UserSummary =
                UserSummary(profile.user.name, profile.user.departmentName, profile.user.userProfileTel, profile.user.email)
            // The id is rebuilt from the returned profile rather than taken from the request.
            val userId: UserId = UserId(profile.user.id)
            val status = info.status
            val viewState: ViewState?
            if (status is VirtualCardState.Available) {
                val card = status.card
                val cardId = card.id
                val shareSetting = card.shareSetting
                val virtualCardUrl = payload.virtualCardUrl
                val contentState: ContentState
                // A card counts as shared only when both the share setting and the URL are
                // present. If either is missing, it shows NotLoaded.
                if (shareSetting != null && virtualCardUrl != null) {
                    contentState = ContentState.Loaded(
                        userId, card.id, virtualCardUrl,
                        shareSetting.receivedCount, shareSetting.maxReceivingCount,
                        shareSetting.expirationDateTime,
                        shareSetting.issuedDateTime, this.localeSetting
                    )
                } else {
                    contentState = ContentState.NotLoaded
                }

                // isVirtualCardUrlSharable comes from the card itself, separate from contentState,
                // so a card can be sharable while its content is still NotLoaded.
                viewState = ViewState.Registered(
                    userId, cardId, contentState,
                    card.isVirtualCardUrlSharable
                )
            } else if (status is VirtualCardState.NotFound) {
                viewState = ViewState.UnregisteredVirtualCard()
            } else if (status is VirtualCardState.Forbidden) {
                viewState = null
            } else {
                throw NoWhenBranchMatchedException()
            }

            val content: FetchUserBasicInformationState.Content = FetchUserBasicInformationState.Content(
                UserBasicInfoContent(
                    payload.isMe, profile,
                    userSummaryViewData,
                    viewState,
                    ListContent(
                        profile.familiarCompanies
                    )
                )
            )
            this.setState(content)
        } else if (action is TelTextAction.ShouldOpenPhoneTelTextClicked) {
            // The number is posted as given; any prefix was already added by TelTextActionCreator
            // before dispatch.
            this.postEvent(FetchUserBasicInformationEvent.OpenPhone(action.payload))
        } else if (action is TelTextAction.ShouldAskPrefixTelTextClicked) {
            // The dialog event carries the unprefixed number together with its type.
            val telPayload = action.payload
            this.postEvent(
                FetchUserBasicInformationEvent.ShowPrefixConfirmedDialog(
                    telPayload.tel,
                    telPayload.telType
                )
            )
        } else if (action is ErrorAction) {
            val error: APIError = action.error
            // Because of this source check, errors from any other action creator leave the state
            // unchanged.
            if (error.from is FetchUserBasicInformationActionCreator) {
                // NetworkError and NotFoundError get their own states. BadRequest, HttpUnavailable
                // and InternalServer errors map to ServerError. Unauthorized, Forbidden,
                // PaymentRequired and Unknown errors are recorded to Crashlytics and map to
                // UnexpectedError. Any other subtype throws.
                if (error is APIError.NetworkError) {
                    this.setState(FetchUserBasicInformationState.Network)
                } else if (error is APIError.NotFoundError) {
                    this.setState(FetchUserBasicInformationState.NotFound)
                } else if (error !is APIError.BadRequestError && error !is APIError.HttpUnavailableError && error !is APIError.InternalServerError) {
                    if (error !is APIError.UnauthorizedError && error !is APIError.ForbiddenError && error !is APIError.PaymentRequiredError && error !is APIError.UnknownError) {
                        throw NoWhenBranchMatchedException()
                    }

                    val exception: Throwable = UnexpectedApiErrorException(error)
                    // A failure while recording is swallowed, so the state is still set to
                    // UnexpectedError.
                    try {
                        Firebase.crashlytics.recordException(exception)
                        exception.toString()
                    } catch (e: Throwable) {
                    }
                    this.setState(FetchUserBasicInformationState.UnexpectedError)
                } else {
                    this.setState(FetchUserBasicInformationState.ServerError)
                }
            }
        }
    }

    /**
     * The cast to T is unchecked, so create ignores modelClass and returns this store whatever
     * class is asked for.
     */
    public class StoreFactory(
        public val dispatcher: Dispatcher,
        public val screenInstanceId: ScreenInstanceId,
        public val localeSetting: LocaleSetting,
        public val actionCreator: ActionCreator
    ) : ViewModelProvider.Factory {

        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FetchUserBasicInformationStore(
                this.dispatcher,
                this.screenInstanceId,
                this.localeSetting, this.actionCreator
            ) as T
        }
    }
}
