package app.navigation3

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.welrerio.feature.fenlavia.TelvaViaRegistrationNavigation

/**
 * Returns a composable lambda instead of being composable itself; tapping the close icon sends
 * Back.
 */
fun telvaViaRegistrationNavigationHost(
    onNavigate: (TelvaViaRegistrationNavigation) -> Unit
): @Composable () -> Unit = {
    IconButton(onClick = { onNavigate(TelvaViaRegistrationNavigation.Back) }) {
        // A null description gives accessibility services no label for this icon.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
