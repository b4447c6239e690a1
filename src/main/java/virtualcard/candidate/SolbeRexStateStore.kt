package virtualcard.candidate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId

/**
 * The card select screen's search header, as its bindings read it: whether the search criteria are
 * empty, whether a criteria description shows, and which result the list shows (the state).
 */
class SolbeRexStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<SearchResultType>(dispatcher, screenInstanceId) {

    val resultType: LiveData<SearchResultType> get() = liveData

    val isEmpty: LiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val searchCriteria: LiveData<Boolean> = MutableLiveData(false)
}

/** What the card select list shows for a search. */
enum class SearchResultType {
    RESULT_EMPTY,
    SHOW_RESULT_LIST,
}
