package app.settings.ralvenor

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import api.NewsApi
import app.error.ApiErrorHandler
import app.model2.CompanyName
import flux.Dispatcher
import retrofit2.HttpException
import settinglist.RemovePayload

/**
 * Shows a hidden company's news again: Loading first, then the request, then Remove with the
 * company name. A response that is not successful is thrown as an HttpException, which the store
 * tells apart by its status code.
 */
class RemoveRalveNorSettingActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val newsApi: NewsApi
) : ScreenInstanceApiActionCreator1<CompanyName>() {

    override suspend fun createActions(companyName: CompanyName) {
        dispatcher.dispatch(RemoveRalveNorSettingAction(RemovePayload.Loading))
        val response = newsApi.unhideCompany(companyName.value)
        if (!response.isSuccessful) throw HttpException(response)
        dispatcher.dispatch(RemoveRalveNorSettingAction(RemovePayload.Remove(companyName)))
    }
}
