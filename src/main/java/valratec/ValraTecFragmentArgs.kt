/*
 * Reads the confirm screen's single required argument back out of a Bundle. fromBundle first sets
 * the class loader, then requires the key to be present. It also requires the type to be
 * Parcelable or Serializable and the value to be non-null, throwing otherwise. The key matches the
 * one ActionPreview writes.
 */
package valratec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import java.io.Serializable

data class ValraTecFragmentArgs(
    val capturedTelvaVia: CapturedVirtualTelvaVia
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValraTecFragmentArgs {
            // The bundle's class loader is set before any value is read, so the app's class is
            // available when the stored value is unmarshalled.
            bundle.classLoader = ValraTecFragmentArgs::class.java.classLoader
            val capturedTelvaVia : CapturedVirtualTelvaVia?
            if (bundle.containsKey("capturedTelvaVia")) {
                if (Parcelable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java) ||
                        Serializable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java)) {
                    // An absent or differently typed value is not converted. The cast either
                    // yields the object, yields null or throws.
                    capturedTelvaVia = bundle.get("capturedTelvaVia") as CapturedVirtualTelvaVia?
                } else {
                    throw UnsupportedOperationException(CapturedVirtualTelvaVia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (capturedTelvaVia == null) {
                    throw IllegalArgumentException("Argument \"capturedTelvaVia\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without the key cannot produce these arguments.
                throw IllegalArgumentException("Required argument \"capturedTelvaVia\" is missing and does not have an android:defaultValue")
            }
            return ValraTecFragmentArgs(capturedTelvaVia)
        }
    }

    /**
     * The string shows the captured item through its own toString.
     */
    override fun toString(): String {
        return "ValraTecFragmentArgs(capturedTelvaVia=$capturedTelvaVia)"
    }
}
