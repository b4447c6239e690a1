package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable

data class ActionSeeDetail(
    val telvaViaId: TelvaViaId
) : NavDirections {
    override val actionId: Int = R.id.action_see_detail

    /**
     * A new Bundle is built on every read, under the key "telvaViaId". If TelvaViaId is neither
     * Parcelable nor Serializable, this getter throws UnsupportedOperationException.
     */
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
