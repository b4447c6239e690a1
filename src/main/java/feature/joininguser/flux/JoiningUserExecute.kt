/*
 * Fetches one message thread's detail and dispatches the outcome to the joining-user store. On
 * success, the joined users become display models inside one Success action. A failure state
 * dispatches Retry, a loading state dispatches nothing, and any other state dispatches Failure.
 * The constructor's userId is what loadThreadUsers passes as the thread id, and it goes straight
 * to getMessageThreadDetail.
 */
package feature.joininguser.flux

import app.data.repository.MessageRepositoryImpl
import app.message.common.MessageUserModel
import app.state.MessageThreadState

/**
 * トークルーム参加中ユーザーを取得する Execute 処理
 */
class JoiningUserExecute(private val creator: JoiningUserActionCreator, private val userId: String) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException unless the repository's data source is a
        // MessageRepositoryImpl.
        val state = (creator.repository.dataSource as MessageRepositoryImpl)
            .messageRemoteDataSource
            .getMessageThreadDetail(userId)

        when (state) {
            is MessageThreadState.MessageThreadSuccess -> {
                // The current user is read only on success. Department display is on for every
                // joined user unless that user is a lean user.
                val showUtClassBadge = !creator.getMeUseCase.fetch().isLeanUser
                creator.dispatcher.dispatch(
                    JoiningUserAction.Success(
                        ArrayList(
                            state.messageThreadDetail.joinedUsers.map { user ->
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
            is MessageThreadState.MessageThreadLoading -> {
                // nothing to dispatch
            }
            // Matched by equality, not by type, unlike the two branches above.
            MessageThreadState.MessageThreadFailure -> {
                creator.dispatcher.dispatch(JoiningUserAction.Retry)
            }
            else -> {
                // Reached by any state not matched above.
                creator.dispatcher.dispatch(JoiningUserAction.Failure)
            }
        }
    }
}
