package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import navutil.SafeNavigation

/** Navigates by [directions] only while the destination [currentDestinationId] is shown. */
fun NavController.navigateSafely(currentDestinationId: Int, directions: NavDirections) =
    SafeNavigation.navigate(this, currentDestinationId, directions)
