package com.welrerio.feature.newsdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import newsdetail.ui.NewsDispatcherScreen

/** ニュース振り分け画面のコンテンツ */
@Composable
internal fun NewsDispatcherContent(activity: NewsDispatcherActivity) {
    // The callbacks are passed by position, in the screen's order: close (back arrow), link (news
    // detail), back (the update-app link), retry (fetch again).
    NewsDispatcherScreen(
        Modifier.fillMaxSize(),
        activity.viewModel,
        { activity.onClickClose() },
        { activity.onClickLink(it) },
        { activity.onClickBack() },
        { activity.onClickRetry() },
    )
}
