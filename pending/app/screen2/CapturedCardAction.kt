package app.screen2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import java.io.Serializable
import v6.g0_2

class CapturedCardAction(
        val capturedTelvaVia: CapturedVirtualTelvaVia): g0_2 {

    override fun b(): Int {
        return R.id.action_captured
    }

    override fun a(): Bundle {
        return Bundle().apply {
            // Checks the declared class, not the instance; Parcelable is chosen if both apply, and
            // a class with neither makes a() throw.
            if (Parcelable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java)) {
                putParcelable("capturedTelvaVia", capturedTelvaVia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CapturedVirtualTelvaVia::class.java)) {
                putSerializable("capturedTelvaVia", capturedTelvaVia as Serializable)
            } else {
                throw UnsupportedOperationException(CapturedVirtualTelvaVia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Equality and hash use only capturedTelvaVia, so actions with equal cards compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CapturedCardAction) {
            return false
        }
        return capturedTelvaVia == other.capturedTelvaVia
    }

    override fun hashCode(): Int {
        return capturedTelvaVia.hashCode()
    }

    override fun toString(): String {
        return "ActionCaptured(capturedTelvaVia=$capturedTelvaVia)"
    }
}
