package virtualcard.main.nav

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every argument is optional, and a missing key keeps its default.
 */
data class MainFragmentArgs(
    val transitionMode: ZenveTroFragment.TransitionMode? = null,
    val isExchangeHistory: Boolean = false,
    val outgoingHistoryId: OutgoingHistoryId? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Uses this class's loader so app Parcelable or Serializable values can be
            // unmarshalled.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            var outgoingHistoryId: OutgoingHistoryId? = null
            val transitionMode =
                if (bundle.containsKey("transitionMode")) {
                    // The check is on the declared type, not the stored value; a type that is
                    // neither Parcelable nor Serializable throws even when the key exists.
                    if (Parcelable::class.java.isAssignableFrom(ZenveTroFragment.TransitionMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZenveTroFragment.TransitionMode::class.java)
                    ) {
                        // A key stored with a null value yields null.
                        bundle.get("transitionMode") as ZenveTroFragment.TransitionMode?
                    } else {
                        throw UnsupportedOperationException(ZenveTroFragment.TransitionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            // A missing key gives false.
            val isExchangeHistory = if (bundle.containsKey("isExchangeHistory")) {
                bundle.getBoolean("isExchangeHistory")
            } else {
                false
            }
            if (bundle.containsKey("outgoingHistoryId")) {
                // Same declared-type check as transitionMode, so an unsupported type throws rather
                // than returning null.
                if (Parcelable::class.java.isAssignableFrom(OutgoingHistoryId::class.java) ||
                    Serializable::class.java.isAssignableFrom(OutgoingHistoryId::class.java)
                ) {
                    outgoingHistoryId = bundle.get("outgoingHistoryId") as OutgoingHistoryId?
                } else {
                    throw UnsupportedOperationException(OutgoingHistoryId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return MainFragmentArgs(transitionMode, isExchangeHistory, outgoingHistoryId)
        }
    }
}
