package app.toolbar

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** Opens [address] in a map app ([navigateToMapApp]) under the name the company screens call. */
suspend fun Fragment.openMapAppFromFragment(address: String) = navigateToMapApp(address)

suspend fun openMapAppFromActivity(activity: ComponentActivity, address: String) = activity.navigateToMapApp(address)
