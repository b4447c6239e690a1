package com.welrerio.feature.simplesearch.simplesearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.companysearch2.SimpleSearchScreen

@Composable
internal fun SearchScreenContent(activity: SimpleSearchActivity) {
    val viewModel = activity.viewModel
    // SimpleSearchScreen takes its arguments by position, so their order must not change.
    SimpleSearchScreen(
        Modifier,
        viewModel,
        remember(activity) { app.listeners2.ActivityLambdas(3, activity) },
        remember(activity) { app.handlers.ActivityLambdas(5, activity) },
        remember(activity) { app.handlers.ActivityCallbacks(2, activity) },
        remember(activity) { app.dispatch.ActivityLambdas(5, activity) },
        remember(activity) { app.contactedit.ActivityCallbacks(1, activity) },
        remember(activity) { app.callbacks2.ActivityCallbacks(3, activity) },
        remember(activity) { app.ui.callbacks.ActivityLambdas(1, activity) },
        remember(activity) { app.callbacks2.ActivityListeners(3, activity) },
        remember(activity) { app.handlers.ActivityListeners(3, activity) },
        remember(activity) { app.search.ActivityQuadCallback(activity) },
        remember(activity) { app.search.ActivityTriCallback(activity) },
        remember(activity) { app.search.ActivitySecondTriCallback(activity) },
        remember(activity) { ReachedLastItemReference(activity) },
        remember(activity) { RetryClickReference(activity) },
    )
}
