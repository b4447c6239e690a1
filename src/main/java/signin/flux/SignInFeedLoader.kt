package signin.flux

import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.RenewalTelvaViaNews
import api.FeedApi
import feedcache.FeedLocalStore
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.LoginMethodLocalDataSource
import screeninstance.Dispatcher

/**
 * Each constructor fills first and second with a different pair. A method works only on an
 * instance built by its matching constructor; otherwise its cast throws ClassCastException.
 */
class SignInFeedLoader {

    // Holds the dispatcher or the feed API, depending on the constructor used
    @JvmField
    val first: Any

    @JvmField
    val second: Any

    constructor(dispatcher: Dispatcher, source: LoginMethodLocalDataSource) {
        first = dispatcher
        second = source
    }

    constructor(feedApi: FeedApi, feedLocalStore: FeedLocalStore) {
        first = feedApi
        second = feedLocalStore
    }

    /**
     * Needs the Dispatcher constructor. The stored method is read on Dispatchers.IO so the calling
     * thread doesn't block on local storage.
     */
    suspend fun loadLoginMethod() {
        val dispatcher = first as Dispatcher
        val localDataSource: LoginMethodLocalDataSource = second as LoginMethodLocalDataSource
        val lastSelectedLoginMethod: LoginMethod = withContext(Dispatchers.IO) {
            localDataSource.getLoginMethod()
        }
        dispatcher.dispatch(OnLastSelectedLoginMethodFetchedAction(lastSelectedLoginMethod))
    }

    /**
     * Needs the FeedApi constructor. Returns null for an empty feed list, otherwise the date of
     * the first item as the API ordered it. For ZalmeBex the date comes from
     * newsSourceInfo.
     */
    suspend fun getLatestPublishedDate(): Date? {
        val feedList = (first as FeedApi).getFeeds(null).items
        return when (val latestFeed: FeedBody? = feedList.firstOrNull()) {
            null -> null
            is CompanyNews -> latestFeed.publishedDate
            is InternalNews -> latestFeed.publishedDate
            is ZalmeBex<*> -> latestFeed.newsSourceInfo.publishedDate
            is RenewalTelvaViaNews -> latestFeed.publishedDate
            is CompetitorNews -> latestFeed.publishedDate
            is BelongingCompanyNews -> latestFeed.publishedDate
        }
    }
}
