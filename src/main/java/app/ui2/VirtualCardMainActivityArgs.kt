/*
 * Reads the required launchMode argument out of a Bundle into a typed NavArgs holder, and throws
 * when the argument is absent, null or of an unsupported type.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.router.VirtualCardModuleRouter.LaunchMode
import java.io.Serializable
import androidx.navigation.NavArgs

data class VirtualCardMainActivityArgs(
    val launchMode: LaunchMode
) : NavArgs {
    @Suppress("CognitiveComplexMethod", "MagicNumber", "UseRequire")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VirtualCardMainActivityArgs {
            // Setting the class loader first lets the bundle load LaunchMode's class when get
            // unparcels the value.
            bundle.classLoader = VirtualCardMainActivityArgs::class.java.classLoader
            val __launchMode : LaunchMode?
            if (bundle.containsKey("launchMode")) {
                // LaunchMode must be Parcelable or Serializable, and an enum qualifies because
                // enums are Serializable. Otherwise UnsupportedOperationException is thrown even
                // though the key exists.
                if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
                    __launchMode = bundle.get("launchMode") as LaunchMode?
                } else {
                    throw UnsupportedOperationException(LaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, so any returned
                // args object carries a real launchMode.
                if (__launchMode == null) {
                    throw IllegalArgumentException("Argument \"launchMode\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchMode\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return VirtualCardMainActivityArgs(__launchMode)
        }
    }
}
