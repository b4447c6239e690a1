package com.welrerio.feature.newsdetail

/** 表示対象のニュースを取得する */
internal suspend fun NewsDispatcherActivity.fetchNews() {
    // Suspends until execute returns, using the activity's newsArg.
    fetchNewsActionCreator.execute(lazyNewsArg.value)
}
