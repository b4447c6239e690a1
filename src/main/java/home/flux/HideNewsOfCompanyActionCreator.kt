package home.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.promotion2.DetailState
import app.promotion2.FeedId
import com.welrerio.domain.entity.CompanyNews
import actioncreator.ScreenInstanceApiActionCreator2
import api.NewsApi
import dispatching.Dispatcher
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * 会社のニュースを見ない設定にするアクションクリエーター
 */
class HideNewsOfCompanyActionCreator(
    override val dispatcher: Dispatcher,
    private val lifecycleOwner: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val newsApi: NewsApi
) : ScreenInstanceApiActionCreator2<FeedId, CompanyNews>() {

    /**
     * Work runs in the lifecycle scope, so it is cancelled along with its owner.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleOwner

    /**
     * feedId is the feed item id and news the news item. A response that is not successful is
     * thrown as an HttpException and goes to apiErrorHandler.
     */
    override suspend fun createActions(feedId: FeedId, news: CompanyNews) {
        // Loading is dispatched first. If the request throws, Success is never dispatched from
        // here.
        dispatcher.dispatch(HideNewsAction(DetailState.Loading(feedId, news)))
        val response = newsApi.hideCompany(news.companyName)
        if (!response.isSuccessful) throw HttpException(response)
        dispatcher.dispatch(HideNewsAction(DetailState.Success(feedId, news)))
    }
}
