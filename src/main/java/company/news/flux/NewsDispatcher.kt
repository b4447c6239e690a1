/*
 * Turns fetch-result actions from several news sources into one NewsState and keeps it in a
 * SavedStateHandle. handleAction ignores anything that isn't a NewsFetchResult. It maps each
 * result's response to a concrete news item or to one of the status values Empty, Unused,
 * Dismissed or Shown. The mapped value is written under a single key, and dispatcherState reads
 * that same key as a StateFlow, so observers see the new value after each handled action. The
 * store's own type parameter is Unit, so all observable state lives in that saved-state entry.
 */
package company.news.flux

import androidx.lifecycle.SavedStateHandle
import app.news2.NewsState
import app.news2.NewsStateMapper
import app.state.BelongingCompanyNewsResults
import app.state.CompanyNewsDetailState
import app.state.InternalNewsState
import app.state.ZalmeBexState
import app.state.RenewalNewsState
import app.telvavia.model.EmptyPersonnelNews
import app.util.toChangeType
import app.telvavia.model.InternalNewsModel
import app.telvavia.model.PersonnelChangeInfo
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNewsModel
import com.welrerio.domain.entity.NikkeiWhoswhoZalmeBex
import com.welrerio.domain.entity.ZalmeBexDetail
import app.telvavia.mapper.TelvaViaMapper
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action

/**
 * dispatcher and screenInstanceId go straight to FluxStore. savedState is the only place the
 * mapped result is kept, so the value lives as long as the owner of that handle.
 */
class NewsDispatcher(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val newsStateMapper: NewsStateMapper,
    private val savedState: SavedStateHandle,
) : FluxStore<Unit>(dispatcher, screenInstanceId) {

    /**
     * Reads the key that handleAction writes. Before the first write, or if nothing was saved,
     * collectors get NewsState.Empty. Because this is a StateFlow, writing a value equal to the
     * current one does not reach collectors again.
     */
    val dispatcherState = savedState.getStateFlow<NewsState>(KEY_NEWS_DISPATCHER_STORE_STATE, NewsState.Empty)

    /**
     * Runs once per dispatched action. The when below is used as an expression and has no else, so
     * it must cover every NewsFetchResult subtype and every response state; adding a new one means
     * adding a branch here before the code compiles.
     */
    override fun handleAction(action: Action) {
        // Any other action leaves the saved state untouched.
        if (action is NewsFetchResult) {
            // Each branch reduces a response to one NewsState. For company news success, first
            // throws NoSuchElementException when no company in the response has the requested
            // newsCompanyNameId, so the action must name a listed company. For example, with
            // companies A (id 1) and B (id 2) and newsCompanyNameId 2, the item carries B's name.
            val s = when (action) {
                // The bare loading action resets to Empty, the same value dispatcherState starts
                // with, so a new fetch clears any item left from the previous one.
                NewsFetchResult.NewsFetchLoading -> NewsState.Empty
                is NewsFetchResult.CompanyNewsFetchCompleted -> when (action.response) {
                    // The company name shown is the one of the company the news was requested for.
                    is CompanyNewsDetailState.Success -> NewsState.NewsItem.CompanyNews(action.response.news.title, action.response.news.companies.first { company -> company.newsCompanyNameId == action.newsCompanyNameId }.name, action.response.news.companyNewsUrl)
                    // Outside success, CanceledState, IdleState and TimeoutState give Unused,
                    // while EmptyState, ErrorState and LoadingState give Dismissed. Only
                    // OfflineState gives Shown.
                    CompanyNewsDetailState.CanceledState -> NewsState.Unused
                    CompanyNewsDetailState.EmptyState -> NewsState.Dismissed
                    CompanyNewsDetailState.ErrorState -> NewsState.Dismissed
                    CompanyNewsDetailState.IdleState -> NewsState.Unused
                    CompanyNewsDetailState.LoadingState -> NewsState.Dismissed
                    CompanyNewsDetailState.OfflineState -> NewsState.Shown
                    CompanyNewsDetailState.TimeoutState -> NewsState.Unused
                }
                is NewsFetchResult.InternalNewsFetchCompleted -> when (action.response) {
                    // Uses the same three groups as company news, except that Refreshing takes the
                    // Shown slot and Unknown joins Cancelled and Idle as Unused. Success copies
                    // title and publishedDate and converts telvaVia with
                    // TelvaViaMapper.toTelvaVia.
                    InternalNewsState.Cancelled -> NewsState.Unused
                    InternalNewsState.Empty -> NewsState.Dismissed
                    InternalNewsState.Error -> NewsState.Dismissed
                    InternalNewsState.Idle -> NewsState.Unused
                    InternalNewsState.Loading -> NewsState.Dismissed
                    InternalNewsState.Refreshing -> NewsState.Shown
                    InternalNewsState.Unknown -> NewsState.Unused
                    is InternalNewsState.Success -> NewsState.NewsItem.InternalNews(InternalNewsModel(action.response.news.title, action.response.news.publishedDate, TelvaViaMapper.toTelvaVia(action.response.news.telvaVia)))
                }
                is NewsFetchResult.RenewalTelvaViaNewsFetchCompleted -> when (action.response) {
                    // Renewal news keeps the internal-news grouping. On success the old value goes
                    // through toLegacyTelvaVia and the new one through toTelvaVia, so the two
                    // sides of the change are converted by different mapper methods. The change
                    // type is converted with toChangeType.
                    RenewalNewsState.Cancelled -> NewsState.Unused
                    RenewalNewsState.Empty -> NewsState.Dismissed
                    RenewalNewsState.Error -> NewsState.Dismissed
                    RenewalNewsState.Idle -> NewsState.Unused
                    RenewalNewsState.Loading -> NewsState.Dismissed
                    RenewalNewsState.Refreshing -> NewsState.Shown
                    RenewalNewsState.Unknown -> NewsState.Unused
                    is RenewalNewsState.Success -> NewsState.NewsItem.RenewalTelvaViaNews(
                        RenewalTelvaViaNewsModel(
                            action.response.news.title,
                            action.response.news.publishedDate,
                            action.response.news.renewalTelvaViaChangeType.toChangeType(),
                            TelvaViaMapper.toLegacyTelvaVia(action.response.news.oldTelvaVia),
                            TelvaViaMapper.toTelvaVia(action.response.news.newTelvaVia),
                        )
                    )
                }
                is NewsFetchResult.ZalmeBexFetchCompleted -> when (action.response) {
                    // This uses the same grouping as internal news, and the success branch yields
                    // Dismissed for an unknown source.
                    ZalmeBexState.Cancelled -> NewsState.Unused
                    // Loading gives Dismissed here, as in the other sources, while the bare
                    // NewsFetchLoading action above gives Empty.
                    ZalmeBexState.Empty -> NewsState.Dismissed
                    ZalmeBexState.Error -> NewsState.Dismissed
                    ZalmeBexState.Idle -> NewsState.Unused
                    ZalmeBexState.Loading -> NewsState.Dismissed
                    ZalmeBexState.Refreshing -> NewsState.Shown
                    ZalmeBexState.Unknown -> NewsState.Unused
                    is ZalmeBexState.Success -> {
                        // Each known source type becomes its own PersonnelNews type, built from
                        // title, publishedDate, the old value through toLegacyTelvaVia, and a
                        // PersonnelChangeInfo. Only EightZalmeBex fills the company name in
                        // PersonnelChangeInfo and passes updatedDate; every other source passes
                        // null there and supplies announcedDate and releasedDate.
                        // NikkeiWhoswhoZalmeBex also converts announcedDateType by constant name
                        // with valueOf. That call throws IllegalArgumentException if the target
                        // enum has no constant of that name, so the two enums must keep matching
                        // names.
                        val model = when (val zalmeBex2 = action.response.news.newsSourceInfo) {
                            is ZalmeBexDetail.DiamondZalmeBex -> PersonnelNews.AnnouncedReleasedNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.DsocWebCrawlZalmeBex -> PersonnelNews.CrawledNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.DsocWebUploaderZalmeBex -> PersonnelNews.UploadedNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.EightZalmeBex -> PersonnelNews.UpdatedNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    zalmeBex2.zalmeBexInfo.companyName,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.updatedDate
                            )
                            is ZalmeBexDetail.JblZalmeBex -> PersonnelNews.ScheduledNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.KyodoZalmeBex -> PersonnelNews.ReportedNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.NikkanKensetsuKogyoZalmeBex -> PersonnelNews.IndustryNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.NikkanKogyoZalmeBex -> PersonnelNews.TradeNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                            )
                            is ZalmeBexDetail.NikkeiWhoswhoZalmeBex -> PersonnelNews.AnnouncedTypeNews(
                                zalmeBex2.title,
                                zalmeBex2.publishedDate,
                                TelvaViaMapper.toLegacyTelvaVia(zalmeBex2.oldTelvaVia),
                                PersonnelChangeInfo(
                                    zalmeBex2.zalmeBexInfo.personnelChangeType,
                                    null,
                                    zalmeBex2.zalmeBexInfo.departmentName,
                                    zalmeBex2.zalmeBexInfo.title,
                                ),
                                zalmeBex2.announcedDate,
                                zalmeBex2.releasedDate,
                                NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.valueOf(zalmeBex2.announcedDateType.name)
                            )
                            is ZalmeBexDetail.UnknownZalmeBex -> EmptyPersonnelNews
                        }
                        // The is check runs on the built model at runtime. A PersonnelNews value
                        // is wrapped as it stands in a ZalmeBex item, with no further mapping.
                        when (model) {
                            is PersonnelNews -> NewsState.NewsItem.ZalmeBex(model)
                            // An unknown news source becomes Dismissed, as there is no news item
                            // to show.
                            else -> NewsState.Dismissed
                        }
                    }
                }
                is NewsFetchResult.BelongingCompanyNewsFetchCompleted -> when (action.response) {
                    // As with company news, a network failure maps to Shown and every other
                    // failure to Dismissed. A CompanyNewsResponse is wrapped as it stands, without
                    // further mapping.
                    BelongingCompanyNewsResults.NetworkError -> NewsState.Shown
                    // These six results share one branch and all give Dismissed. A new failure
                    // result must be added either here or to the NetworkError branch for the when
                    // to compile.
                    BelongingCompanyNewsResults.Unauthorized,
                    BelongingCompanyNewsResults.Forbidden,
                    BelongingCompanyNewsResults.NotFound,
                    BelongingCompanyNewsResults.Maintenance,
                    BelongingCompanyNewsResults.ServerError,
                    BelongingCompanyNewsResults.OtherError -> NewsState.Dismissed
                    is BelongingCompanyNewsResults.CompanyNewsResponse -> NewsState.NewsItem.BelongingCompanyNews(action.response)
                }
            }
            // Writing through the handle stores the value under the key and also updates
            // dispatcherState. This single call is how every mapped result reaches observers; it
            // runs once per NewsFetchResult and replaces the previous value outright.
            savedState.set<NewsState>(KEY_NEWS_DISPATCHER_STORE_STATE, s)
        }
    }

    /**
     * The same constant is used for reading and for writing. Renaming it would leave any value
     * saved under the old key unread, and dispatcherState would start again from Empty.
     */
    private companion object {
        const val KEY_NEWS_DISPATCHER_STORE_STATE = "NEWS_DISPATCHER_STORE_STATE"
    }
}
