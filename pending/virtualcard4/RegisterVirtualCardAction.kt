package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import java.io.Serializable

/**
 * All three arguments have defaults, so the action can be built with none. Null values are stored
 * as null under their keys.
 */
data class RegisterVirtualCardAction(
    val transitionMode: ZenveTroFragment.TransitionMode? = null,
    val isExchangeHistory: Boolean = false,
    val outgoingHistoryId: OutgoingHistoryId? = null
) : NavDirections {

    override val actionId = R.id.action_register_virtual_card

    override val arguments: Bundle
        get() = Bundle().apply {
            // This when has no else branch. If TransitionMode were neither Parcelable nor
            // Serializable, no transitionMode key would be written at all.
            when {
                Parcelable::class.java.isAssignableFrom(ZenveTroFragment.TransitionMode::class.java) -> {
                    putParcelable("transitionMode", transitionMode as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(ZenveTroFragment.TransitionMode::class.java) -> {
                    putSerializable("transitionMode", transitionMode as Serializable?)
                }
            }
            // This is always written, so the receiver sees false rather than a missing key.
            putBoolean("isExchangeHistory", isExchangeHistory)
            when {
                Parcelable::class.java.isAssignableFrom(OutgoingHistoryId::class.java) -> {
                    putParcelable("outgoingHistoryId", outgoingHistoryId as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(OutgoingHistoryId::class.java) -> {
                    putSerializable("outgoingHistoryId", outgoingHistoryId as Serializable?)
                }
            }
        }

    override fun toString(): String =
        "ActionRegisterVirtualCard(transitionMode=$transitionMode, isExchangeHistory=$isExchangeHistory, outgoingHistoryId=$outgoingHistoryId)"
}
