package com.welrerio.feature.newsdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.news2.NewsState
import app.telvavia.model.NewsItem
import company.news.flux.NewsDispatcher

/**
 * Shows progress while the news given to NewsDispatcherActivity loads, then routes by the
 * dispatcher's state: company news to its article link, other news to its detail screen, a news
 * source this version does not know to the card media route, and every failure to not found.
 */
@Composable
internal fun NewsDispatcherContent(
    newsDispatcher: NewsDispatcher,
    getNewsArg: () -> NewsItem,
    onNavigateCardMedia: () -> Unit,
    onNavigateNotFound: () -> Unit,
    onNavigatePostDetail: (NewsState.NewsItem) -> Unit,
    onNavigateLink: (NewsState.NewsItem) -> Unit,
) {
    val state = newsDispatcher.dispatcherState.collectAsState().value
    LaunchedEffect(state) {
        when (state) {
            is NewsState.NewsItem.CompanyNews,
            is NewsState.NewsItem.BelongingCompanyNews -> onNavigateLink(state)
            is NewsState.NewsItem -> onNavigatePostDetail(state)
            NewsState.Refreshing -> onNavigateCardMedia()
            NewsState.Dismissed, NewsState.Shown, NewsState.Unused -> onNavigateNotFound()
            NewsState.Empty -> Unit
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
