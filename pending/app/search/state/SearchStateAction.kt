package app.search.state

import com.welrerio.feature.solberex.SearchAction
import event.PayloadAction

/**
 * This wrapper type is how SearchStateStore tells its payload apart from other actions.
 */
class SearchStateAction(private val payload: SearchAction) : PayloadAction<SearchAction> {
    override fun getPayload(): SearchAction = payload
}
