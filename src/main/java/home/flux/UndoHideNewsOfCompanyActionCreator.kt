package home.flux

import actioncreator.ScreenInstanceApiActionCreator2
import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.concurrency.TaggedValue
import app.error.ApiErrorHandler
import app.promotion2.FeedId
import app.promotion2.FeedState2
import com.welrerio.domain.entity.CompanyNews
import company.CompanyName
import dispatch.Dispatcher
import me.MeRepositoryImpl

class UndoHideNewsOfCompanyActionCreator(
    override val dispatcher: Dispatcher,
    override val scope: x_2,
    private val apiErrorHandler: ApiErrorHandler,
    private val client: TaggedValue
) : ScreenInstanceApiActionCreator2<FeedId, CompanyNews>() {

    override suspend fun createActions(feedId: FeedId, news: CompanyNews) {
        // Loading is dispatched first so the feed item shows progress during the fetch.
        dispatcher.dispatch(HomeDataProvider(FeedState2.Loading(feedId.value, news)))
        (client.value as MeRepositoryImpl).fetchNewsPage(CompanyName(news.companyName))
        // Success2 is dispatched only after the fetch returns; a throw skips it and goes to
        // errorHandler's path instead.
        dispatcher.dispatch(HomeDataProvider(FeedState2.Success2(feedId.value, news)))
    }


    override val errorHandler: ApiErrorHandler
        get() = apiErrorHandler
}
