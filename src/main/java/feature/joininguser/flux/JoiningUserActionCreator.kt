package feature.joininguser.flux

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import account.GetMeUseCase
import app.camera.SearchScopeStore
import com.welrerio.domain.entity.MessageUser
import kotlinx.coroutines.launch
import screeninstance.Dispatcher

/**
 * Joining User Screen にてトークルームに参加中ユーザーを表示する ActionCreator
 */
class JoiningUserActionCreator(
    val dispatcher: Dispatcher,
    val lifecycleOwner: x_2,
    val repository: SearchScopeStore,
    val getMeUseCase: GetMeUseCase
) {

    /** Shows the users of the thread [threadId], fetched from the API. */
    fun loadThreadUsers(threadId: String) {
        lifecycleOwner.launch { JoiningUserExecute(this@JoiningUserActionCreator, threadId)() }
    }

    /** Shows [users] (the users chosen for a new thread) without fetching. */
    fun loadSelectedUsers(users: List<MessageUser>) {
        lifecycleOwner.launch { ExecuteWithUsers(this@JoiningUserActionCreator, users)() }
    }
}
