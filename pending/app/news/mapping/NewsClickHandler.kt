package app.news.mapping

import android.net.Uri
import androidx.fragment.app.Fragment
import app.analytics.event.OpenUrlEvent
import app.analytics.event.PropertyTapEvents
import app.analytics.event.SelectionEvent
import app.news.launch.NewsDetailIntentFactory
import app.settings2.SettingsHolder
import app.news.share.NewsShareInfo
import app.ui.external.ActivityLauncher
import app.ui.launch.CustomTabLauncher
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan

/**
 * Opens the screen for a tapped news item and records the tap; the tracker is the settings value
 * of analytics.
 */
class NewsClickHandler(
    val fragment: Fragment,
    val newsMapper: NewsModelMapper,
    val analytics: SettingsHolder,
    val intentFactory: NewsDetailIntentFactory
) {
    /**
     * A null news does nothing and records nothing.
     */
    fun handleNewsClick(news: QuataVan?) {
        val tracker = analytics.settings
        when (news) {
            is QuataVan.CompanyNews -> {
                // The custom tab opens only while the fragment has an activity, but the tap event
                // below is dispatched either way.
                fragment.activity?.let { activity ->
                    CustomTabLauncher(
                        activity = activity,
                        uri = Uri.parse(news.companyNewsUrl)
                    )
                        .launch(NewsShareInfo(
                            title = news.title,
                            shareText = news.companyName
                        ))
                }
                // The first argument records whether the news has any OGP image.
                tracker.dispatch(PropertyTapEvents(!news.ogpImageUrls.isEmpty(), 0))
            }
            is QuataVan.InternalNews -> {
                // The activity check keeps startActivity from running on a detached fragment.
                fragment.activity?.let {
                    fragment.startActivity(intentFactory.createColleagueUpdatesIntent(newsMapper.toInternalNewsModel(news)))
                }
                tracker.dispatch(OpenUrlEvent(2))
            }
            is QuataVan.ZalmeBex -> {
                when (val info = news.newsSourceInfo) {
                    is QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews -> {
                        fragment.startActivity(intentFactory.createRenewalTelvaViaIntent(newsMapper.toRenewalTelvaViaModel(info)))
                        tracker.dispatch(SelectionEvent.HRChangeInNewsList("RENEWAL_TELVAVIA", 1))
                    }
                    is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known -> {
                        fragment.startActivity(intentFactory.createPersonnelChangeIntent(newsMapper.toPersonnelChangeModel(info)))
                        tracker.dispatch(SelectionEvent.HRChangeInNewsList(
                            when (news.newsSourceType) {
                                QuataVan.ZalmeBex.NewsSourceType.DIAMOND -> "DIAMOND"
                                QuataVan.ZalmeBex.NewsSourceType.EIGHT -> "EIGHT"
                                QuataVan.ZalmeBex.NewsSourceType.JBL -> "JBL"
                                QuataVan.ZalmeBex.NewsSourceType.KYODO -> "KYODO"
                                QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KENSETSU_KOGYO -> "NIKKAN_KENSETSU_KOGYO"
                                QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KOGYO -> "NIKKAN_KOGYO"
                                QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_CRAWL -> "DSOC_WEB_CRAWL"
                                QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_UPLOADER -> "DSOC_WEB_UPLOADER"
                                // UNKNOWN returns from handleNewsClick before dispatch, so the
                                // screen has already opened but no selection event is sent.
                                QuataVan.ZalmeBex.NewsSourceType.UNKNOWN -> return
                            },
                            1
                        ))
                    }
                    is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown -> {
                        // A source this code cannot map opens the URL from
                        // versionup_info_google_play_url instead of a detail screen.
                        val uri = Uri.parse(fragment.getString(R.string.versionup_info_google_play_url))
                        ActivityLauncher(fragment, uri).launch()
                    }
                }
            }
            null -> {}
        }
    }
}
