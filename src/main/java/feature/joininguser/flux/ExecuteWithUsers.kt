/*
 * Turns a given list of message users into display models and dispatches them as one Success
 * action, with no network fetch. Each model gets the same department flag.
 */
package feature.joininguser.flux

import app.message.common.MessageUserModel
import com.welrerio.domain.entity.MessageUser

/**
 * トークルームに参加しているユーザーのリストに従って、トークルーム参加中ユーザーを Display する処理
 */
class ExecuteWithUsers(
    private val creator: JoiningUserActionCreator,
    private val users: List<MessageUser>
) {
    suspend operator fun invoke() {
        // The current user is fetched once per call, not per user; department display is on unless
        // that user is a lean user.
        val showUtClassBadge = !creator.getMeUseCase.fetch().isLeanUser
        creator.dispatcher.dispatch(
            JoiningUserAction.Success(
                ArrayList(
                    users.map { user ->
                        MessageUserModel(
                            messageUser = user,
                            showDepartment = showUtClassBadge,
                            false,
                            false
                        )
                    }
                )
            )
        )
    }
}
