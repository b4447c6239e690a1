package app.search.state

import screeninstance.Dispatcher
import com.welrerio.feature.solberex.SearchAction

class SearchStateDispatcher(
    val dispatcher: Dispatcher
) {
    /**
     * SearchStateStore receives this through the shared dispatcher.
     */
    fun dispatchState(state: SearchAction) {
        dispatcher.dispatch(SearchStateAction(state))
    }

    /** The name the card search screen sends each query state under. */
    fun execute(state: SearchAction) = dispatchState(state)
}
