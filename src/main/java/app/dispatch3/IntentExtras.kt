/*
 * Stores and reads list extras through the Bundle putList and getList pair. The Intent overloads
 * build a fresh Bundle, fill it with putList and merge it into the intent, and they read back from
 * intent.extras with getList. The other put and get methods are further names that delegate to
 * these two. The two NavController lookups pass straight through to NavHostFragment.
 */
package app.dispatch3

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.io.Serializable

/**
 * List extras of intents and bundles. A list whose items are all Parcelable is stored as a parcelable
 * array list, any other list as a serializable ArrayList; the readers take either form back.
 */
object IntentExtras {

    @Suppress("UNCHECKED_CAST")
    fun <T> putList(bundle: Bundle, key: String, list: List<T>?): Bundle {
        when {
            // A null list is stored as an explicit null under key, so getList returns null for it,
            // just as for a key that is absent.
            list == null -> bundle.putSerializable(key, null)
            // An empty list passes the all check, so it is stored as a parcelable array list.
            list.all { it is Parcelable } -> bundle.putParcelableArrayList(key, ArrayList(list as List<Parcelable>))
            else -> bundle.putSerializable(key, ArrayList(list) as Serializable)
        }
        return bundle
    }

    /**
     * A stored value that is not a List gives null; the element type is not checked here, so a
     * wrong item type only fails where an item is used.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> getList(key: String, bundle: Bundle?): List<T>? = bundle?.get(key) as? List<T>

    fun <T> putList(intent: Intent, key: String, list: List<T>?): Intent {
        val extras = Bundle()
        // The extras go into a new Bundle first, so putExtras merges them and leaves the intent's
        // other extras in place.
        putList(extras, key, list)
        return intent.putExtras(extras)
    }

    fun <T> putParcelableList(intent: Intent, key: String, list: List<T>?): Intent = putList(intent, key, list)

    fun <T> putParcelableArrayList(intent: Intent, key: String, list: List<T>?): Intent = putList(intent, key, list)

    fun <T> getListExtra(intent: Intent, key: String): List<T>? = getList(key, intent.extras)

    fun <T> getCollectionExtra(intent: Intent, key: String): List<T>? = getList(key, intent.extras)

    /**
     * The list read back is copied into a new ArrayList, so changes to the result do not reach the
     * extras.
     */
    fun <T> getArrayList(intent: Intent, key: String): ArrayList<T>? = getList<T>(key, intent.extras)?.let { ArrayList(it) }

    fun <T> getArrayListExtra(intent: Intent, key: String): ArrayList<T>? = getArrayList(intent, key)

    fun <T> getParcelableArrayList(intent: Intent, key: String): ArrayList<T>? = getArrayList(intent, key)

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun findNavigationController(fragment: Fragment): NavController = findNavController(fragment)
}
