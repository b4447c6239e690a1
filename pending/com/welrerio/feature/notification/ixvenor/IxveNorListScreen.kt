package com.welrerio.feature.notification.ixvenor

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.theme.AppColors

@Composable
fun IxveNorListScreen(activity: IxveNorListActivity) {
    // Surface paints the theme background behind the list content.
    Surface(
        color = AppColors.background,
    ) {
        IxveNorListContent(activity)
    }
}
