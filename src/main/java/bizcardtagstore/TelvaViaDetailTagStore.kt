package bizcardtagstore

import androidx.lifecycle.LiveData
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagState
import event.Action
import event.PayloadAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** One step of fetching a card's tags: the state the tag list shows next. */
data class TelvaViaDetailTagListAction(
    override val payload: TelvaViaDetailTagState
) : PayloadAction<TelvaViaDetailTagState>

/**
 * The card tag list screen's store. It holds null until the first fetch step arrives.
 */
class TelvaViaDetailTagStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<TelvaViaDetailTagState>(dispatcher, screenInstanceId) {

    /** The state the screen renders through its epoxy controller. */
    val aggregatedPropertyModel: LiveData<TelvaViaDetailTagState>
        get() = liveData

    override fun handleAction(action: Action) {
        if (action is TelvaViaDetailTagListAction) reduceValue(action)
    }
}
