package app.company.state

import app.news.mapping.NewsCategory
import app.news.mapping.NewsListItem
import detailcontent.DetailContentStatus

/**
 * The latest news section of the company information tab: loading, loaded (the newest item of each
 * kind of news, and the news tab its "more" link opens), or failed for the API or the network. The
 * status tells which of the section's blocks show.
 */
sealed class ScreenState(val status: DetailContentStatus) {
    object Loading : ScreenState(DetailContentStatus.LOADING)

    class Loaded(val category: NewsCategory, val viewProperty: NewsListItem) : ScreenState(DetailContentStatus.CONTENT)

    object ApiError : ScreenState(DetailContentStatus.API_ERROR)

    object NetworkError : ScreenState(DetailContentStatus.NETWORK_ERROR)
}
