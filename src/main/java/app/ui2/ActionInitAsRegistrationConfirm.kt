package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionInitAsRegistrationConfirm(
    val telvaViaId: TelvaViaId
) : NavDirections {
    override val actionId: Int get() = R.id.action_init_as_registration_confirm
    override val arguments: Bundle get() =
        Bundle().apply {
            // The bundle always holds telvaViaId. If TelvaViaId is neither Parcelable nor
            // Serializable, building the bundle throws instead.
            if (Parcelable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                putParcelable("telvaViaId", telvaViaId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                putSerializable("telvaViaId", telvaViaId as Serializable)
            } else {
                throw UnsupportedOperationException(TelvaViaId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    /**
     * This replaces the data class toString. Output looks like
     * "ActionInitAsRegistrationConfirm(telvaViaId=…)", with telvaViaId's own toString inside.
     */
    override fun toString(): String = buildString {
        append("ActionInitAsRegistrationConfirm")
        append("(telvaViaId=").append(telvaViaId).append(")")
    }
}
