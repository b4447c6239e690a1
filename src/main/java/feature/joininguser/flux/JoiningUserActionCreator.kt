package feature.joininguser.flux

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import account.GetMeUseCase
import app.camera.SearchScopeStore
import screeninstance.Dispatcher

/**
 * Joining User Screen にてトークルームに参加中ユーザーを表示する ActionCreator
 */
class JoiningUserActionCreator(
    val dispatcher: Dispatcher,
    val lifecycleOwner: x_2,
    val repository: SearchScopeStore,
    val getMeUseCase: GetMeUseCase
)
