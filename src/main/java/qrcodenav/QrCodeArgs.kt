/*
 * Reads the QR code screen's one argument from a navigation Bundle: fromBundle sets the bundle's
 * class loader, requires the virtualCardId key, then casts its value, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package qrcodenav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.welrerio.domain.entity.virtualcard.VirtualCardId

/**
 * The QR code screen's argument, under the key ActionInitAsQrCode writes: the virtual card whose
 * code and icon are shown.
 */
data class QrCodeArgs(
    val virtualCardId: VirtualCardId
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeArgs {
            bundle.classLoader = QrCodeArgs::class.java.classLoader
            if (!bundle.containsKey("virtualCardId")) {
                throw IllegalArgumentException("Required argument \"virtualCardId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // The untyped, deprecated read is cast, so a value of another type throws
            // ClassCastException instead.
            @Suppress("DEPRECATION")
            val virtualCardId = bundle.get("virtualCardId") as VirtualCardId?
                ?: throw IllegalArgumentException("Argument \"virtualCardId\" is marked as non-null " +
                        "but was passed a null value.")
            return QrCodeArgs(virtualCardId)
        }
    }
}
