/*
 * Exposes a composable lambda that resolves a string resource ID to its text.
 */
package app.compose.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ResourceStringProvider: @Composable (Int) -> String = { resId -> stringResource(resId) }
