package app.fragment2

import android.os.Bundle
import androidx.navigation.NavArgs
import searchtarget.DefaultSearchTarget
import java.io.Serializable

/**
 * The card search result fragment's arguments: the tab it opens on, under "KEY_DEFAULT_TAB", where
 * the card search screen puts it.
 */
data class SolbeRexResultFragmentArgs(val defaultSearchTarget: DefaultSearchTarget) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("KEY_DEFAULT_TAB", defaultSearchTarget as Serializable)
    }

    companion object {
        /** Throws IllegalArgumentException when the bundle has no tab. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolbeRexResultFragmentArgs {
            bundle.classLoader = SolbeRexResultFragmentArgs::class.java.classLoader
            require(bundle.containsKey("KEY_DEFAULT_TAB")) {
                "Required argument \"defaultSearchTarget\" is missing and does not have an android:defaultValue"
            }
            val target = bundle.getSerializable("KEY_DEFAULT_TAB") as DefaultSearchTarget?
                ?: throw IllegalArgumentException("Argument \"defaultSearchTarget\" is marked as non-null but was passed a null value.")
            return SolbeRexResultFragmentArgs(target)
        }
    }
}
