package com.welrerio.feature.contactdetail

import js.ProgressEvent
import kotlinx.coroutines.flow.StateFlow

suspend fun ContactDetailActivity.observeProgressEvent(flow: StateFlow<ProgressEvent>) {
    // A StateFlow replays its current value, so the current dialog state is applied as soon as
    // collection starts.
    flow.collect(ProgressEventCollector(this))
}
