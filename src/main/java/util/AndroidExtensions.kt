package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.io.Serializable

/** Small Android helpers the screens call by this name. */
object AndroidExtensions {
    /** The navigation controller of the graph that hosts [fragment]. */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Puts [list] under [key] as one serializable list, as IntentExtras.getList reads it back. */
    @JvmStatic
    fun putList(bundle: Bundle, key: String, list: List<Serializable>) {
        bundle.putSerializable(key, ArrayList(list))
    }
}
