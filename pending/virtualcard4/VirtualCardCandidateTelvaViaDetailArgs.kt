package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable

data class VirtualCardCandidateTelvaViaDetailArgs (
    val telvaViaId: TelvaViaId,
) : NavArgs {

    override fun toString(): String = "VirtualCardCandidateTelvaViaDetailFragmentArgs(telvaViaId=$telvaViaId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : VirtualCardCandidateTelvaViaDetailArgs {
            // Set before reading so the Bundle can unmarshal the app's own TelvaViaId class.
            bundle.classLoader = VirtualCardCandidateTelvaViaDetailArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, since the
            // argument has no default.
            if (!bundle.containsKey("telvaViaId")) {
                throw IllegalArgumentException("Required argument \"telvaViaId\" is missing and does not have an android:defaultValue")
            }
            return VirtualCardCandidateTelvaViaDetailArgs(
                when {
                    // The Bundle lookup returns a nullable value, so the elvis turns a stored null
                    // into an error.
                    Parcelable::class.java.isAssignableFrom(TelvaViaId::class.java) || Serializable::class.java.isAssignableFrom(TelvaViaId::class.java) -> bundle["telvaViaId"] as TelvaViaId? ?: throw IllegalArgumentException("Argument \"telvaViaId\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException(TelvaViaId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                },
            )
        }
    }
}
