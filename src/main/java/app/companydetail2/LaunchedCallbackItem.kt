/*
 * Runs onLaunch once each time the item enters composition; the constant Unit key stops reruns on
 * recomposition.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LazyItemScope.LaunchedCallbackItem(onLaunch: () -> Unit) {
    LaunchedEffect(Unit) { onLaunch() }
}
