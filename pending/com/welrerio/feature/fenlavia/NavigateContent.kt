package com.welrerio.feature.fenlavia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation3.Screen

/**
 * Every screen event goes to navigateDependency, and the first one triggers its lazy Koin lookup.
 */
@Composable
fun NavigateContent(fenlaViaActivity: FenlaViaActivity) {
    Screen(
        modifier = Modifier.fillMaxSize(),
        store = fenlaViaActivity.navigateViewModel,
        onCallback = {
            if (it == NavigateEvent.OnBackButtonClicked) fenlaViaActivity.finish()
            fenlaViaActivity.navigateDependency.execute(it)
        }
    )
}
