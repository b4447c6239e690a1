/*
 * Rebuilds the detail screen's required userId argument from a navigation Bundle. fromBundle fails
 * with IllegalArgumentException when the key is missing or holds null, and with
 * UnsupportedOperationException when UserId is neither Parcelable nor Serializable.
 */
package app.virtualcard2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.domain.entity.UserId
import java.io.Serializable
import androidx.navigation.NavArgs

data class ColleagueVirtualCardDetailFragmentArgs(
    val userId: UserId
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColleagueVirtualCardDetailFragmentArgs {
            // The Bundle's class loader is set to this class's own loader so that a parceled
            // UserId can be resolved when it is read back.
            bundle.classLoader = ColleagueVirtualCardDetailFragmentArgs::class.java.classLoader
            val __userId: UserId?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(UserId::class.java) || Serializable::class.java.isAssignableFrom(
                        UserId::class.java
                    )
                ) {
                    // A value stored under "userId" that is not a UserId fails this cast with
                    // ClassCastException.
                    __userId = bundle.get("userId") as UserId?
                } else {
                    throw UnsupportedOperationException(UserId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This non-null check catches a key that is present but holds null; a key that is
                // absent is reported by the else branch instead.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ColleagueVirtualCardDetailFragmentArgs(__userId)
        }
    }
}
