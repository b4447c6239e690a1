/*
 * Suspends until cancelled, handing every download action to a collector bound to this activity.
 */
package com.welrerio.feature.contactdetail

import js.DownloadAction
import kotlinx.coroutines.flow.SharedFlow

suspend fun ContactDetailActivity.observeDownloadAction(flow: SharedFlow<DownloadAction>) {
    flow.collect(DownloadActionCollector(this))
}
