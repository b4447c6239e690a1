package sn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.telvavia.SearchResult
import app.search.telvavia.SearchTabAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** Whether the card search screen shows its progress bar: while a search of either tab runs. */
class ProgressBarVisibilityStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<Boolean>(dispatcher, screenInstanceId) {

    private val visible = MutableLiveData<Boolean>()

    val isVisible: LiveData<Boolean> get() = visible

    override fun onAction(action: Action) {
        if (action is SearchTabAction) {
            visible.value = action.payload is SearchResult.Loading
        }
    }
}
