package com.welrerio.feature.notification.ixvenor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the resignee update list again for the ids the activity was opened with.
 */
class IxveNorFetchCoroutine(
    private val activity: IxveNorListActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchIxveNorListActionCreator.execute(activity.ixveNorItems.value)
    }
}
