package app.userdetail.flux

import actioncreator.ScreenInstanceApiActionCreator1 as ScreenInstanceApiActionCreator
import api.UserApi
import app.error.ApiErrorHandler
import app.userdetail.usecase.UserDetailUseCase
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl
import kotlinx.coroutines.CoroutineScope
import model.VirtualCardState
import repository.MeRepository
import store.Dispatcher

public class FetchUserBasicInformationActionCreator(
    public override val dispatcher: Dispatcher,
    public override val coroutineScope: CoroutineScope,
    public override val apiErrorHandler: ApiErrorHandler,
    public val virtualCardService: UserDetailUseCase,
    public val meRepository: MeRepository
) : ScreenInstanceApiActionCreator<UserId>() {

    /**
     * Idle is dispatched first so the store is back at Initial before the fetch. If either call
     * throws, Success is never dispatched.
     */
    public override suspend fun createActions(userId: UserId) {
        this.dispatcher.dispatch(FetchResult.Idle())

        val info = this.virtualCardService.getColleagueBasicInformation(userId)
        val status = info.status
        // The share URL is only fetched for an available card that has a share setting.
        val virtualCardUrl: ColleagueVirtualCardUrl? = if (status is VirtualCardState.Available && status.card.shareSetting != null) {
            val cardId = status.card.id
            (this.virtualCardService.virtualCardClient.repository as UserApi).getColleagueVirtualCardUrl(
                userId.toString(),
                cardId.toString()
            )
        } else {
            // A card that is not available, or has no share setting, gets a null URL, which the
            // store shows as NotLoaded.
            null
        }

        // isMe compares the signed-in user's id string with userId.toString(), so both must use
        // the same format.
        this.dispatcher.dispatch(
            FetchResult.Success(
                FetchResult.SuccessPayload(
                    info, virtualCardUrl,
                    this.meRepository.getMeNonNull().user.id == userId.toString()
                )
            )
        )
    }

}
