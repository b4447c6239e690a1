/*
 * Describes navigation along action_preview with a captured item and the side being captured. The
 * arguments getter checks each type at runtime: Parcelable is tried first, then Serializable. Each
 * value is put into a new Bundle under its key, and a type that is neither makes the getter throw.
 */
package valratec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import java.io.Serializable

data class ActionPreview(
    val capturedTelvaVia: CapturedVirtualTelvaVia,
    val currentSide : CaptureSide
): NavDirections {

    override val actionId: Int
        get() = R.id.action_preview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java)) {
                // The key must match the one ValraTecFragmentArgs.fromBundle reads on the
                // receiving side.
                result.putParcelable("capturedTelvaVia", capturedTelvaVia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java)) {
                result.putSerializable("capturedTelvaVia", capturedTelvaVia as Serializable)
            } else {
                // The exception is thrown on every read of arguments, not at construction.
                throw UnsupportedOperationException(CapturedVirtualTelvaVia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same check is repeated for the capture side, under its own key.
            if (Parcelable::class.java.isAssignableFrom(CaptureSide::class.java)) {
                result.putParcelable("currentSide", currentSide as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CaptureSide::class.java)) {
                result.putSerializable("currentSide", currentSide as Serializable)
            } else {
                throw UnsupportedOperationException(CaptureSide::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
