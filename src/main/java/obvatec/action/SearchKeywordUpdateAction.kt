package obvatec.action

import action.PayloadAction
import com.welrerio.feature.obvatec.ObvaTecSearch.SearchQuery2

/**
 * Carries either NoQuery or a TextQuery holding the typed keyword.
 */
class SearchKeywordUpdateAction(private val payload: SearchQuery2) : PayloadAction {
  override fun getPayload(): SearchQuery2 = payload
}
