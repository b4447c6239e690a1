package home.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.error.ApiErrorHandler
import app.promotion2.DetailState
import app.promotion2.FeedId
import com.welrerio.domain.entity.CompanyNews
import company.CompanyName
import actioncreator.ScreenInstanceApiActionCreator2
import di.DependencyDependenciesMugen
import dispatching.Dispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * 会社のニュースを見ない設定にするアクションクリエーター
 */
class HideNewsOfCompanyActionCreator(
    val dispatcher: Dispatcher,
    private val lifecycleOwner: LifecycleCoroutineScope,
    val apiErrorHandler: ApiErrorHandler,
    val dependencies: DependencyDependenciesMugen
) : ScreenInstanceApiActionCreator2<FeedId, CompanyNews>() {

    /**
     * param1 is the feed item id and param2 the news item.
     */
    override suspend fun perform(param1: FeedId, param2: CompanyNews) {
        createActions(feedId = param1, news = param2)
    }

    override fun actionDispatcher(): Dispatcher {
        return dispatcher
    }

    override fun getErrorHandler(): ApiErrorHandler {
        return apiErrorHandler
    }

    /**
     * Work runs in the lifecycle scope, so it is cancelled along with its owner.
     */
    override fun coroutineScope(): CoroutineScope {
        return lifecycleOwner
    }

    suspend fun createActions(feedId: FeedId, news: CompanyNews) {
        // Loading is dispatched first. If fetchNews throws, SuccessDetail is never dispatched from
        // here.
        dispatcher.dispatch(HideNewsAction(DetailState.LoadingDetail(feedId, news)))
        dependencies.newsRepository.fetchNews(CompanyName(news.companyName))
        dispatcher.dispatch(HideNewsAction(DetailState.SuccessDetail(feedId, news)))
    }
}
