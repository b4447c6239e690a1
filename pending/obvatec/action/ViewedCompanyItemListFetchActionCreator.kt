package obvatec.action

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.attendee.model.ServiceHolder
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.model.company.ObvaTecCompanyItem
import app.model.company.ReactionLoadState
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope

class ViewedCompanyItemListFetchActionCreator(
  override val dispatcher: Dispatcher,
  private val activity: SelectObvaTecWithSuggestionActivity,
  private val telvaViaApi: ServiceHolder,
  override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator0() {

  override suspend fun createActions() {
    // Loading is sent before the request so the list can show progress while it waits.
    dispatcher.dispatch(ViewedCompanyItemListFetchAction(ReactionLoadState.Loading))

    val company = telvaViaApi.service.companiesApi.getViewedRelatedCompanies()
    val item = company.map {
      // A missing or empty location is shown as "-", so every item has a non-empty location.
      ObvaTecCompanyItem(it.id, it.name, it.location?.ifEmpty { "-" } ?: "-")
    }
    dispatcher.dispatch(ViewedCompanyItemListFetchAction(ReactionLoadState.Loaded(ArrayList<Any>(item))))
  }

  override val coroutineScope: CoroutineScope
    get() = activity
}
