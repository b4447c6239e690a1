package app.toolbar

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Opens [address] in a map app from a click handler (the company screen's address and map rows):
 * the suspending [navigateToMapApp] runs in the activity's lifecycle scope. The place's name is not
 * passed on; the map app searches the address.
 */
fun ComponentActivity.navigateToMapApp(name: String, address: String) {
    lifecycleScope.launch { navigateToMapApp(address) }
}
