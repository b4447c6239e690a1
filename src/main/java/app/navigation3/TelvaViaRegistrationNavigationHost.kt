package app.navigation3

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.welrerio.feature.fenlavia.NavigateEvent

/**
 * Returns a composable lambda instead of being composable itself; tapping the close icon sends
 * OnBackButtonClicked.
 */
fun telvaViaRegistrationNavigationHost(
    onNavigate: (NavigateEvent) -> Unit
): @Composable () -> Unit = {
    IconButton(onClick = { onNavigate(NavigateEvent.OnBackButtonClicked) }) {
        // A null description gives accessibility services no label for this icon.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
