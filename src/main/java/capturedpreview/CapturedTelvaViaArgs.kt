/*
 * Passes the preview's card and side through a Bundle as Serializable values: toBundle writes them
 * under "card" and "side", and fromBundle reads the same keys back, so a key renamed on one side
 * breaks the other.
 */
package capturedpreview

import android.os.Bundle
import androidx.navigation.NavArgs
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia

/** The captured card preview's arguments: the card and the side it opens on. */
data class CapturedTelvaViaArgs(
    val card: CapturedVirtualTelvaVia,
    val side: CaptureSide,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("card", card)
        putSerializable("side", side)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CapturedTelvaViaArgs {
            bundle.classLoader = CapturedTelvaViaArgs::class.java.classLoader
            // A missing key and a value of another type both cast to null here and throw, so
            // neither argument has a default.
            val card = bundle.getSerializable("card") as? CapturedVirtualTelvaVia
                ?: throw IllegalArgumentException("Required argument \"card\" is missing")
            val side = bundle.getSerializable("side") as? CaptureSide
                ?: throw IllegalArgumentException("Required argument \"side\" is missing")
            return CapturedTelvaViaArgs(card, side)
        }
    }
}
