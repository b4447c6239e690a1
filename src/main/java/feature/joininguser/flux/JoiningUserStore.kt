/*
 * A Flux store for the joining-user list. It starts at Initial and replaces its whole state on
 * each joining-user action the dispatcher delivers. Listeners see only whole-state changes, never
 * partial updates.
 */
package feature.joininguser.flux

import app.taglist.TagListReducer
import joinedusers.TagListState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * トークルーム参加中ユーザーの [TagListState] を提供する Store
 */
class JoiningUserStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val reducer: TagListReducer
) : FluxStore<TagListState>(dispatcher, screenInstanceId) {
    init {
        // Gives the store a state before any action arrives.
        setValue(TagListState.Initial)
    }

    override fun handleAction(action: Action) {
        // Actions from other features on the same dispatcher are dropped here. This also lets the
        // when below cover the sealed interface without an else branch.
        if (action !is JoiningUserAction) return
        when (action) {
            is JoiningUserAction.Idle -> {
                setValue(TagListState.Initial)
            }
            is JoiningUserAction.Failure -> {
                setValue(TagListState.Empty)
            }
            is JoiningUserAction.Success -> {
                setValue(TagListState.Success(action.joinedUser))
            }
            is JoiningUserAction.Retry -> {
                setValue(TagListState.Error)
            }
        }
    }
}
