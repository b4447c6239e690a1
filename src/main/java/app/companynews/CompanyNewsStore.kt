/*
 * Holds the loading state of the company news pages and reacts to the action creator's payloads
 * and errors.
 */
package app.companynews

import app.flux.action.Action
import app.flux.error.ErrorAction
import app.loadingstate.LoadingState
import app.loadingstate.LoadingStateActions
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.screeninstance.FluxStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

private typealias State = LoadingState<QuataVanList.CompanyNewsList>

class CompanyNewsStore(
        dispatcher: ScreenInstanceDispatcher,
        screenId: ScreenInstanceId
) : FluxStore<State>(dispatcher, screenId) {

  override fun onAction(action: Action) {
    when (action) {
      is LoadingStateActions.Payload -> handlePayload(action)

      is ErrorAction -> {
        // エラー発生時、現在の取得中のページステートを取得する
        val currentState = state.value ?: return
        // エラー発生時、現在の取得中のページステート対応するエラーステートを更新する
        val loadingPageState = currentState.pageNumber ?: return
        // Errors from other action creators are ignored. So are errors that arrive before any
        // state exists or while the state has no page number. Otherwise a network error becomes
        // Error.Network and any other error becomes Error.Other for the current page.
        val error = action.error
        // エラー発生元のActionCreatorが処理すべきクラスかチェック
        when (error.from) {
          is QuataVanCompanyNewsPagingActionCreator -> {
            when (error) {
              is ApiErrorPayload.NetworkError ->
                  setState(LoadingState.Error.Network(loadingPageState))

              else ->
                  setState(LoadingState.Error.Other(loadingPageState))
            }
          }
          else -> return
        }
      }
    }
  }

  /** Sets the page's state; a loaded page is then handed on to the paged list. */
  private fun handlePayload(action: LoadingStateActions.Payload) {
    val loadingState = action.payload
    // The state is set before onLoaded runs, and onLoaded is called only for Loaded payloads; the
    // action creator's onLoaded hands the fetched page to the paging callback.
    setState(loadingState)
    if (loadingState is LoadingState.Loaded) loadingState.onLoaded()
  }
}
