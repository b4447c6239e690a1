/*
 * Reads the current lock state from the store and dispatches it as a StateAction, running in the
 * lifecycle-bound scope.
 */
package app.screen3

import androidx.lifecycle.LifecycleCoroutineScope
import app.contactedit2.DismissSelectDialogActionCreator
import app.dispatch3.StateHolder
import data.local.PrivacySettingLocalDataSource
import screeninstance.Dispatcher
import screeninstance.DismissCoachMarkAction
import kotlinx.coroutines.CoroutineScope

class LoadStateEffect(
    override val dispatcher: Dispatcher,
    val lifecycleOwner: LifecycleCoroutineScope,
    val store: StateHolder,
) : DismissCoachMarkAction() {

    override val coroutineScope: CoroutineScope
        get() = lifecycleOwner

    override suspend fun createActions() {
        // store.value must be a DismissSelectDialogActionCreator wrapping a
        // PrivacySettingLocalDataSource, or the casts throw ClassCastException.
        val state = StateAction(state = ((store.value as DismissSelectDialogActionCreator).wrapped as PrivacySettingLocalDataSource).getLockState())
        dispatcher.dispatch(state)
    }

    fun dispatcher(): Dispatcher {
        throw NullPointerException()
    }
}
