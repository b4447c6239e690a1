package app.ui2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment.TransitionMode
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * transitionMode, isExchangeHistory and outgoingHistoryId become bundle entries under keys spelled
 * like the properties. createActionInitAsMain never passes transitionMode, so actions built there
 * carry null.
 */
data class ActionInitAsMain(
    val transitionMode: TransitionMode? = null,
    val isExchangeHistory: Boolean = false,
    val outgoingHistoryId: OutgoingHistoryId? = null
) : NavDirections {
    override val actionId: Int = R.id.action_init_as_main
    override val arguments: Bundle get() =
        Bundle().apply {
            // Parcelable is tried before Serializable. A type implementing neither is left out of
            // the bundle without an error, and a null value is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(TransitionMode::class.java)) {
                putParcelable("transitionMode", transitionMode as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TransitionMode::class.java)) {
                putSerializable("transitionMode", transitionMode as Serializable?)
            }
            putBoolean("isExchangeHistory", isExchangeHistory)
            if (Parcelable::class.java.isAssignableFrom(OutgoingHistoryId::class.java)) {
                putParcelable("outgoingHistoryId", outgoingHistoryId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OutgoingHistoryId::class.java)) {
                putSerializable("outgoingHistoryId", outgoingHistoryId as Serializable?)
            }
        }
}
