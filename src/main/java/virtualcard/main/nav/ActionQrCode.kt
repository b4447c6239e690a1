/*
 * Navigation action to the QR-code destination, carrying a VirtualCardId under the key
 * "virtualCardId". It is built the same way as the preview action, with a fresh Bundle per read
 * and equality on the id alone.
 */
package virtualcard.main.nav

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionQrCode(val virtualCardId: VirtualCardId) : NavDirections {
    override val actionId: Int get() = R.id.action_qr_code

    /**
     * Parcelable takes priority over Serializable. A type that implements neither makes this
     * getter throw.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VirtualCardId::class.java)) {
            bundle.putParcelable("virtualCardId", virtualCardId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(VirtualCardId::class.java)) {
                throw UnsupportedOperationException(VirtualCardId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("virtualCardId", virtualCardId as Serializable)
        }
        return bundle
    }

    override fun toString(): String = "ActionQrCode(virtualCardId=$virtualCardId)"

    /**
     * The hash uses only virtualCardId, so it agrees with equals.
     */
    override fun hashCode(): Int = virtualCardId.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionQrCode -> false
        virtualCardId != other.virtualCardId -> false
        else -> true
    }
}
