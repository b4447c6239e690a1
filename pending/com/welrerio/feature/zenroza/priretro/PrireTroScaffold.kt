package com.welrerio.feature.zenroza.priretro

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.theme.AppColors

class PrireTroScaffold(private val activity: PrireTroActivity) {
    @Composable
    fun Content() {
        // Hosts the candidate content on a Surface filled with the app background color.
        Surface(
            color = AppColors.background,
            content = { PrireTroContent(activity).Content() },
        )
    }
}
