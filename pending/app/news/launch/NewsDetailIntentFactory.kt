package app.news.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.news2.NewsState
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity

/**
 * Each extra key must match the key the target activity reads. The news model is put whole, so its
 * type must be Parcelable or Serializable for a putExtra overload to accept it.
 */
class NewsDetailIntentFactory(val context: Context) {
    companion object {
        /** The extra holding the news NewsDispatcherActivity fetches and routes. */
        const val NEWS_ARG_KEY = "key.news.type"
    }

    fun createColleagueUpdatesIntent(
        internalNews: InternalNews
    ): Intent {
        return Intent(context, ColleagueUpdatesActivity::class.java).apply {
            putExtra(
                "key.internal.news",
                internalNews
            )
        }
    }

    fun createPersonnelChangeIntent(
        zalmeBex: PersonnelNews
    ): Intent {
        return Intent(context, ZalmeBexActivity::class.java).apply {
            putExtra(
                "key.personnel.change.news",
                zalmeBex
            )
        }
    }

    fun createRenewalTelvaViaIntent(
        renewalTelvaViaNews: RenewalTelvaViaNews
    ): Intent {
        return Intent(context, RenewalTelvaViaNewsActivity::class.java).apply {
            putExtra(
                "key.renewal.biz.card.news",
                renewalTelvaViaNews
            )
        }
    }

    /** The detail screen of a fetched news item; company news opens its article instead. */
    fun postDetail(news: NewsState.NewsItem): Intent = when (news) {
        is NewsState.NewsItem.InternalNews -> createColleagueUpdatesIntent(news.newsDto)
        is NewsState.NewsItem.ZalmeBex -> createPersonnelChangeIntent(news.newsDto)
        is NewsState.NewsItem.RenewalTelvaViaNews -> createRenewalTelvaViaIntent(news.newsDto)
        is NewsState.NewsItem.CompanyNews,
        is NewsState.NewsItem.BelongingCompanyNews -> readMoreNews(news)
    }

    /** Opens a company news item's article in the browser; other news opens its detail screen. */
    fun readMoreNews(news: NewsState.NewsItem): Intent = when (news) {
        is NewsState.NewsItem.CompanyNews -> Intent(Intent.ACTION_VIEW, Uri.parse(news.companyNewsUrl))
        is NewsState.NewsItem.BelongingCompanyNews -> Intent(Intent.ACTION_VIEW, Uri.parse(news.response.news.url))
        else -> postDetail(news)
    }
}
