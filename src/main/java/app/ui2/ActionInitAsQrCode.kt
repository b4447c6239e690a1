/*
 * Navigation directions for action_init_as_qr_code, carrying one required VirtualCardId. Each read
 * of arguments writes it into a new Bundle under the key virtualCardId.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionInitAsQrCode(
    val virtualCardId: VirtualCardId
) : NavDirections {
    override val actionId: Int get() = R.id.action_init_as_qr_code
    override val arguments: Bundle get() =
        Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(VirtualCardId::class.java)) {
                putParcelable("virtualCardId", virtualCardId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VirtualCardId::class.java)) {
                putSerializable("virtualCardId", virtualCardId as Serializable)
            } else {
                // Unlike ActionInitAsMain, a type that is neither Parcelable nor Serializable
                // makes reading arguments fail here instead of leaving the key out.
                throw UnsupportedOperationException(VirtualCardId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
