package navsupport

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** A fragment's navigation as the screens' callbacks use it. */
object FragmentNavigation {

    fun controllerOf(fragment: Fragment): Controller = Controller(fragment.findNavController())

    class Controller(private val navController: NavController) {
        /** Goes back one destination; false when there was none to go back to. */
        fun navigateBack(): Boolean = navController.popBackStack()
    }
}
