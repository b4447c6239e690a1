package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welrerio.domain.entity.TelvaViaId
import java.io.Serializable

data class RegistrationConfirmArgs(
    val telvaViaId: TelvaViaId
): NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): RegistrationConfirmArgs {
                // The class loader is set before reading, so the bundle can restore the TelvaViaId
                // value.
                bundle.classLoader = RegistrationConfirmArgs::class.java.classLoader
                // telvaViaId is required and has no default. A missing key or a null value throws
                // IllegalArgumentException. A type that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException.
                val telvaViaId = if (bundle.containsKey("telvaViaId")) {
                    if (Parcelable::class.java.isAssignableFrom(TelvaViaId::class.java) || Serializable::class.java.isAssignableFrom(TelvaViaId::class.java)) {
                        bundle["telvaViaId"] as TelvaViaId?
                            ?: throw IllegalArgumentException("Argument \"telvaViaId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException("${TelvaViaId::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"telvaViaId\" is missing and does not have an android:defaultValue")
                }
                return RegistrationConfirmArgs(telvaViaId)
            }
        }

    override fun toString(): String {
        return "RegistrationConfirmFragmentArgs(telvaViaId=$telvaViaId)"
    }
}
