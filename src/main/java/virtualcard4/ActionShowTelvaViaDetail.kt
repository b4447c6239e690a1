package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Bundle key "telvaViaId" has to agree with the argument name the detail destination reads.
 */
data class ActionShowTelvaViaDetail(val telvaViaId: TelvaViaId) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Checked on the class, not the value. The failure for an unsupported type appears only
        // when arguments builds the bundle.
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
        return R.id.action_show_biz_card_detail
    }
}
