package feature.joininguser.flux

import androidx.lifecycle.LifecycleCoroutineScope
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
    val lifecycleOwner: LifecycleCoroutineScope,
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
