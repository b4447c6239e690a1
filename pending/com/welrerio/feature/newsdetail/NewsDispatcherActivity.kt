package com.welrerio.feature.newsdetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.telvavia.model.NewsItem
import c3.LazyFactory
import dagger.hilt.android.AndroidEntryPoint
import app.news.launch.NewsDetailIntentFactory
import hw.NewsBaseActivity
import javax.inject.Inject
import company.news.flux.FetchNewsActionCreator
import company.news.flux.NewsDispatcher
import kotlinx.coroutines.launch
import app.news2.NewsState
import app.theme.ButtonDefaults.renderLabel as AppTheme

@AndroidEntryPoint
class NewsDispatcherActivity : NewsBaseActivity() {

    @Inject
    internal lateinit var fetchNewsActionCreator: FetchNewsActionCreator

    @Inject
    lateinit var newsDetailIntentFactory: NewsDetailIntentFactory

    internal val viewModel: NewsDispatcher by viewModels()

    /**
     * Read lazily, so the intent is parsed only on first use; a missing NEWS_ARG_KEY extra throws
     * NullPointerException at that point.
     */
    val lazyNewsArg: Lazy<NewsItem> = LazyFactory.create {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(
            NewsDetailIntentFactory.NEWS_ARG_KEY
        ) as NewsItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every navigation callback finishes this activity, so it stays open only until the
        // fetched news is routed.
        setContent {
            AppTheme {
                NewsDispatcherContent(
                    newsDispatcher = viewModel,
                    getNewsArg = { lazyNewsArg.value },
                    onNavigateCardMedia = {
                        finish()
                    },
                    onNavigateNotFound = {
                        finish()
                    },
                    onNavigatePostDetail = { news ->
                        startActivity(newsDetailIntentFactory.postDetail(news))
                        finish()
                    },
                    onNavigateLink = { news ->
                        startActivity(newsDetailIntentFactory.readMoreNews(news))
                        finish()
                    },
                )
            }
        }

        // 初期値の時のみFetchを試みる
        if (viewModel.dispatcherState.value is NewsState.Empty) {
            // The view model outlives configuration changes, so after recreation the state is no
            // longer Empty and no second fetch starts.
            lifecycleScope.launch {
                fetchNewsActionCreator.execute(lazyNewsArg.value)
            }
        }
    }

    /** The screen's close button. */
    internal fun onClickClose() {
        finish()
    }

    /** Opens the loaded news in its detail screen, as the routed content does, and closes this one. */
    internal fun onClickLink(news: NewsState.NewsItem) {
        startActivity(newsDetailIntentFactory.postDetail(news))
        finish()
    }

    /** Fetches the news given to this screen again. */
    internal fun onClickRetry() {
        lifecycleScope.launch {
            fetchNewsActionCreator.execute(lazyNewsArg.value)
        }
    }

    /** Leaves the screen, as the routed content does for a news source this version doesn't know. */
    internal fun onClickBack() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // 取得済みの状態なら画面を閉じる
        val newsItem = viewModel.dispatcherState.value
        // Only the two company-news states close the screen on resume; other loaded states leave
        // it open.
        if (newsItem is NewsState.NewsItem.CompanyNews || newsItem is NewsState.NewsItem.BelongingCompanyNews) {
            finish()
        }
    }
}
