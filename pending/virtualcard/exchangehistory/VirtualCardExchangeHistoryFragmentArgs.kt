package virtualcard.exchangehistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welrerio.domain.entity.OutgoingHistoryId
import java.io.Serializable

/** The exchange history screen's argument: the outgoing history whose exchanges it lists. */
data class VirtualCardExchangeHistoryFragmentArgs(
    val outgoingHistoryId: OutgoingHistoryId = OutgoingHistoryId(),
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("outgoingHistoryId", outgoingHistoryId) }

    companion object {
        /**
         * A bundle without the argument gives the default (empty) id; a stored null or a value of
         * another kind throws, as generated navigation arguments do.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VirtualCardExchangeHistoryFragmentArgs {
            bundle.classLoader = VirtualCardExchangeHistoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("outgoingHistoryId")) {
                return VirtualCardExchangeHistoryFragmentArgs()
            }
            if (!Parcelable::class.java.isAssignableFrom(OutgoingHistoryId::class.java) &&
                !Serializable::class.java.isAssignableFrom(OutgoingHistoryId::class.java)
            ) {
                throw UnsupportedOperationException(OutgoingHistoryId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val outgoingHistoryId = bundle.get("outgoingHistoryId") as OutgoingHistoryId?
                ?: throw IllegalArgumentException("Argument \"outgoingHistoryId\" is marked as non-null but was passed a null value.")
            return VirtualCardExchangeHistoryFragmentArgs(outgoingHistoryId)
        }
    }
}
