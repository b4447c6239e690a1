package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The "telvaViaId" key must match the key the destination reads.
 */
data class ActionTelvaViaSelected(val telvaViaId: TelvaViaId) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is preferred. If TelvaViaId is neither Parcelable nor Serializable, arguments throws
        // rather than the constructor.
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
        return R.id.action_biz_card_selected
    }
}
