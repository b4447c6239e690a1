package com.welrerio.feature.simplesearch.simplesearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.companysearch2.SimpleSearchScreen
import drasalin.DrasaLinText
import search.ui.CompanyListItem
import search.ui.SolbeRexTabType

@Composable
internal fun SearchScreenContent(activity: SimpleSearchActivity) {
    val viewModel = activity.viewModel
    // SimpleSearchScreen takes its arguments by position, so their order must not change.
    SimpleSearchScreen(
        Modifier,
        viewModel,
        remember(activity) { app.listeners2.ActionCallable(3, activity).unit() },
        remember(activity) { app.handlers.MultiCaseFunction0(5, activity).unit() },
        remember(activity) { app.handlers.SelectedItemRemoveListener(2, activity).unit<DrasaLinText>() },
        remember(activity) { app.dispatch.DispatchLambda(5, activity).unit() },
        remember(activity) { app.contactedit.ContactEditCallbacks(1, activity).unit<DrasaLinText>() },
        remember(activity) { app.callbacks2.ScreenEventHandler(3, activity).unit<DrasaLinText>() },
        remember(activity) { app.ui.callbacks.ValueProviderLambda(1, activity).unit() },
        remember(activity) { app.callbacks2.MultiCallback(3, activity).unit<CompanyListItem>() },
        remember(activity) { (app.handlers.DispatchingLambda(3, activity) as (Any?) -> Any?).unit<SolbeRexTabType>() },
        remember(activity) { app.search.TelvaViaTapNavigator(activity) },
        remember(activity) { app.search.RecentlyViewedTelvaViaNavigator(activity) },
        remember(activity) { app.search.RecentlyViewedCompanyNavigator(activity) },
        remember(activity) { ReachedLastItemReference(activity) },
        remember(activity) { RetryClickReference(activity) },
    )
}

// The screen's callbacks are the kind-switched classes above; their results are not read.
private fun (() -> Any?).unit(): () -> Unit = { this() }

private fun <T> ((Any?) -> Any?).unit(): (T) -> Unit = { this(it) }
