package home.flux

import actioncreator.ScreenInstanceApiActionCreator2
import androidx.lifecycle.LifecycleCoroutineScope
import api.NewsApi
import app.error.ApiErrorHandler
import app.promotion2.FeedId
import app.promotion2.FeedState2
import com.welrerio.domain.entity.CompanyNews
import dispatch.Dispatcher
import retrofit2.HttpException

class UndoHideNewsOfCompanyActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val newsApi: NewsApi
) : ScreenInstanceApiActionCreator2<FeedId, CompanyNews>() {

    override suspend fun createActions(feedId: FeedId, news: CompanyNews) {
        // Loading is dispatched first so the feed item shows progress during the fetch.
        dispatcher.dispatch(HomeDataProvider(FeedState2.Loading(feedId, news)))
        val response = newsApi.unhideCompany(news.companyName)
        // A response that is not successful is thrown as an HttpException.
        if (!response.isSuccessful) throw HttpException(response)
        // Success is dispatched only after the request returns; a throw skips it and goes to
        // apiErrorHandler's path instead.
        dispatcher.dispatch(HomeDataProvider(FeedState2.Success(feedId, news)))
    }
}
