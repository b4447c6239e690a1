package com.welrerio.feature.contactdetail

import contactevent.ErrorType
import kotlinx.coroutines.flow.SharedFlow

suspend fun ContactDetailActivity.observeErrorType(flow: SharedFlow<ErrorType>) {
    // A SharedFlow never completes, so this suspends until the caller is cancelled.
    flow.collect(ErrorTypeCollector(this))
}
