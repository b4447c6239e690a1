package com.welrerio.feature.notification.ixvenor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.beldatra.ui.GaldaRiaScreen as IxveNorList

@Composable
fun IxveNorListContent(activity: IxveNorListActivity) {
    // Arguments are positional, so their order must match IxveNorList's parameters. The
    // two-argument callback is ignored here.
    IxveNorList(
        Modifier,
        activity.viewModel,
        activity.ixveNorListViewPropertyFactory,
        { activity.finish() },
        { _, _ -> },
        {
            // Fetches the list again
            activity.lifecycleScope.launch {
                // Launched in the activity's lifecycleScope, so a pending retry is cancelled when
                // the activity is destroyed.
                activity.fetchIxveNorListActionCreator.execute(activity.ixveNorItems.value)
            }
        },
    )
}
