package app.compose.wrapper

import androidx.compose.runtime.Composable
import app.util2.ComposeUtils

/**
 * Composable so it can be passed as getItemText for string resource IDs.
 */
val ResourceStringProvider: @Composable (Int) -> String = { resId -> ComposeUtils.getStringRes(resId) }
