/*
 * Action carrying the new search query, either none or a text query.
 */
package obvatec.action

import action.PayloadAction
import com.welrerio.feature.obvatec.ObvaTecSearchState.SearchQuery2

class SearchKeywordUpdateAction(override val payload: SearchQuery2) : PayloadAction<SearchQuery2>
