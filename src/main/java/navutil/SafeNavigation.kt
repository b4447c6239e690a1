package navutil

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only while [NavController.getCurrentDestination] is the screen that asked, so a
 * second tap, or a result arriving after the screen was left, does not navigate twice.
 */
object SafeNavigation {
    @JvmStatic
    fun navigate(navController: NavController, currentDestinationId: Int, directions: NavDirections) {
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }

    @JvmStatic
    fun navigateIfCurrent(navController: NavController, currentDestinationId: Int, directions: NavDirections) =
        navigate(navController, currentDestinationId, directions)

    /** The same check, for a navigation action given by its id. */
    @JvmStatic
    fun navigateIfCurrent(navController: NavController, currentDestinationId: Int, actionId: Int) {
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(actionId)
        }
    }
}
