package app.dradenor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable

/** From the smart entry registration with a candidate to its confirmation, with the chosen card. */
data class DradeNorCandidateDirections(
    val telvaViaId: TelvaViaId
) : NavDirections {
    override val actionId: Int = R.id.action_smart_entry_new_registration_from_candidate_to_confirm

    override val arguments: Bundle
        get() {
            val result = Bundle()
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
