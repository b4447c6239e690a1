/*
 * Carries the crop screen's image Uri through a Bundle under the key "imageUri". toBundle writes
 * it; fromBundle reads it back and fails when it is absent.
 */
package args

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The icon crop screen's argument: the picked or photographed image to crop.
 */
data class IconSettingCropActivityArgs(val imageUri: Uri) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("imageUri", imageUri) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IconSettingCropActivityArgs {
            // Setting the class loader first lets the Bundle unparcel the Uri.
            bundle.classLoader = IconSettingCropActivityArgs::class.java.classLoader
            // A missing or null Uri throws IllegalArgumentException with this message rather than
            // building args without an image.
            val imageUri = requireNotNull(bundle.getParcelable<Uri>("imageUri")) {
                "Argument \"imageUri\" is missing and does not have an android:defaultValue"
            }
            return IconSettingCropActivityArgs(imageUri)
        }
    }
}
