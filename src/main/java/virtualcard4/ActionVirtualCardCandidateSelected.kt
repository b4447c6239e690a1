/*
 * Navigation action carrying one TelvaViaId; as a data class, two instances are equal when their
 * ids are. arguments builds a new Bundle on every read, trying Parcelable first and Serializable
 * second.
 */
package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Arguments go under "telvaViaId" with action_virtual_card_candidate_selected; the receiving side
 * must use the same key.
 */
data class ActionVirtualCardCandidateSelected(val telvaViaId: TelvaViaId) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The test is on the TelvaViaId class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
            bundle.putParcelable("telvaViaId", telvaViaId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                throw UnsupportedOperationException(TelvaViaId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("telvaViaId", telvaViaId as Serializable)
        }
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_virtual_card_candidate_selected
    }
}
