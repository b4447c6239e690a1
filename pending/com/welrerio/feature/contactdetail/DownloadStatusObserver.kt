/*
 * Replays the current status first, then each change, until the coroutine is cancelled.
 */
package com.welrerio.feature.contactdetail

import contactevent.DownloadStatus
import kotlinx.coroutines.flow.StateFlow

suspend fun ContactDetailActivity.observeDownloadStatus(flow: StateFlow<DownloadStatus>) {
    flow.collect(DownloadStatusCollector(this))
}
