package obvatec.action

import com.welrerio.feature.obvatec.ObvaTecSearchState.SearchQuery2
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import flux.Dispatcher
import flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope

class SearchKeywordActionCreator(
  override val dispatcher: Dispatcher,
  private val activity: SelectObvaTecWithSuggestionActivity
) : QueryChangedActionCreator<String?>() {

  override suspend fun createActions(keyword: String?) {
    // Null, empty and whitespace-only input all become NoQuery, so no text filter is applied.
    // Other input is kept untrimmed, so " abc " stays as typed.
    if (keyword.isNullOrBlank()) {
      dispatcher.dispatch(SearchKeywordUpdateAction(SearchQuery2.NoQuery))
    } else {
      dispatcher.dispatch(SearchKeywordUpdateAction(SearchQuery2.TextQuery(keyword)))
    }
  }

  override val coroutineScope: CoroutineScope
    get() = activity
}
