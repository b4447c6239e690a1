package app.screen3

import androidx.lifecycle.LifecycleCoroutineScope
import app.contactedit2.DismissSelectDialogActionCreator
import app.dispatch3.StateHolder
import app.persistent.PrivacySettingLocalDataSource
import screeninstance.Dispatcher
import screeninstance.DismissCoachMarkAction
import kotlinx.coroutines.CoroutineScope

class LoadStateEffect(
    val dispatcher: Dispatcher,
    val lifecycleOwner: LifecycleCoroutineScope,
    val store: StateHolder,
) : DismissCoachMarkAction() {

    /**
     * The effect runs in the lifecycle scope, so it is cancelled when that lifecycle ends.
     */
    override fun scope(): CoroutineScope {
        return lifecycleOwner
    }

    override suspend fun perform() {
        // Requires the store value to be a DismissSelectDialogActionCreator wrapping a
        // PrivacySettingLocalDataSource; any other type throws ClassCastException.
        val state = StateAction(state = ((store.value as DismissSelectDialogActionCreator).wrapped as PrivacySettingLocalDataSource).getLockState())
        dispatcher.dispatch(state)
    }

    override fun dispatcher(): Dispatcher {
        throw NullPointerException()
    }
}
