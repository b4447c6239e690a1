package companynews.action

import actioncreator.ScreenInstanceApiActionCreator0
import app.company.state.ScreenState
import app.companynews2.CompanyNewsFirstPageFetch
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import app.image.ImageRequest
import app.news.mapping.CompanyNewsItem
import app.news.mapping.InternalNewsItem
import app.news.mapping.NewsCategory
import app.news.mapping.NewsListItem
import app.news.mapping.ZalmeBexItem
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVanList
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import result.ResultAction

/**
 * Fetches the company's latest news for the information tab's latest news section: the first page
 * of personnel changes, internal news and company news at once. The section shows the newest item
 * of each; its "more" link opens the first news tab, in tab order, that has any. Failures go to the
 * API error handler, which dispatches them with this creator as their source.
 */
class CompanyLatestNewsListFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val repository: CompanyNewsRepository,
    private val companyId: CompanyId,
) : ScreenInstanceApiActionCreator0() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    override suspend fun createActions() {
        dispatcher.dispatch(ResultAction(ScreenState.Loading))
        val pages = kotlinx.coroutines.coroutineScope {
            val scope = this
            with(CompanyNewsFirstPageFetch(repository, companyId)) { scope.fetch() }
        }
        val companyNews = (pages.first as QuataVanList.CompanyNewsList).items.firstOrNull()
        val internalNews = (pages.second as QuataVanList.InternalNewsList).items.firstOrNull()
        val personnelNews = (pages.third as QuataVanList.ZalmeBexList).items.firstOrNull()

        val category = when {
            personnelNews != null -> NewsCategory.PERSONNEL
            internalNews != null -> NewsCategory.PRESS_RELEASE
            companyNews != null -> NewsCategory.COMPANY_NEWS
            else -> NewsCategory.PERSONNEL
        }
        val item = NewsListItem(
            internalNews = personnelNews?.let(::toZalmeBexItem),
            companyNews = companyNews?.let { CompanyNewsItem(it.title, it.publishedDate, it.companyName, it) },
            personnelNews = internalNews?.let { InternalNewsItem(it, ImageRequest(it.telvaVia.id, TelvaViaImageSize.S)) },
        )
        dispatcher.dispatch(ResultAction(ScreenState.Loaded(category, item)))
    }

    /** A change with a known source shows what changed; a card renewal shows the new card. */
    private fun toZalmeBexItem(news: QuataVan.ZalmeBex): ZalmeBexItem? =
        when (val info = news.newsSourceInfo) {
            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known ->
                ZalmeBexItem.OuterSourceItem.OuterSourceItemFactory.create(info, news)
            is QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews ->
                ZalmeBexItem.TelvaViaNewsItem(
                    news,
                    ImageRequest(info.newTelvaVia.id, TelvaViaImageSize.S),
                    info.title,
                    info.publishedDate,
                    info.newTelvaVia.id,
                )
            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown -> null
        }
}
