/*
 * Fetches one news item's detail and reports progress through the Dispatcher: a loading action
 * first, then one completion action whose type matches the NewsItem subtype. The same subtype
 * chooses the repository call, and each result is wrapped in its matching NewsFetchResult before
 * it is dispatched.
 */
package company.news.flux

import app.telvavia.model.NewsItem
import app.news.NewsDetailRepository
import dispatch.Dispatcher

internal class FetchNewsActionCreator(
    private val newsService: Dispatcher,
    private val repository: NewsDetailRepository
) {
    suspend fun execute(news: NewsItem) {
        // Loading is dispatched before the when, so listeners see it even if no branch matches or
        // the fetch throws; in either case no completed action follows.
        newsService.dispatch(NewsFetchResult.NewsFetchLoading)

        // Each branch suspends on its repository call and dispatches only after that call returns.
        when (news) {
            is NewsItem.CompanyNews2 -> {
                val response = repository.fetchCompanyNews(newsId = news.newsId)
                // Only the company branch forwards an extra field, newsCompanyNameId, alongside
                // the response.
                newsService.dispatch(
                    NewsFetchResult.CompanyNewsFetchCompleted(
                        response = response,
                        newsCompanyNameId = news.newsCompanyNameId
                    )
                )
            }
            is NewsItem.InternalNews2 -> {
                val response = repository.fetchInternalNews(newsId = news.newsId)
                newsService.dispatch(
                    NewsFetchResult.InternalNewsFetchCompleted(
                        response = response
                    )
                )
            }
            is NewsItem.ZalmeBex2 -> {
                val response = repository.fetchZalmeBex(newsId = news.newsId)
                newsService.dispatch(
                    NewsFetchResult.ZalmeBexFetchCompleted(
                        response = response
                    )
                )
            }
            is NewsItem.BelongingCompanyNews2 -> {
                val response = repository.fetchBelongingCompanyNews(newsId = news.newsId)
                newsService.dispatch(
                    NewsFetchResult.BelongingCompanyNewsFetchCompleted(
                        response = response
                    )
                )
            }
            is NewsItem.RenewalTelvaViaNews2 -> {
                    val response = repository.fetchRenewalTelvaViaNews(newsId = news.newsId)
                    newsService.dispatch(
                        NewsFetchResult.RenewalTelvaViaNewsFetchCompleted(
                            response = response
                        )
                    )
            }
        }
    }
}
