package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable

data class ActionCandidateSelected(
    val telvaViaId: TelvaViaId
) : NavDirections {
    override val actionId: Int = R.id.action_candidate_selected

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a TelvaViaId implementing both goes in as Parcelable.
            // One implementing neither throws only when arguments is read, not when the action is
            // built.
            if (Parcelable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                result.putParcelable("telvaViaId", telvaViaId as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                    throw UnsupportedOperationException(
                        TelvaViaId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("telvaViaId", telvaViaId as Serializable)
            }
            return result
        }
}
