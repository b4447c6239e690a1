package imagepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import java.io.Serializable

/**
 * Arguments for the image preview screen; the one argument is required and has no default.
 */
data class ImagePreviewFragmentArgs(
    val imagePreviewLaunchMode: ImagePreviewLaunchMode
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // Lets the stored Parcelable or Serializable value load with this app's classes.
            bundle.classLoader = ImagePreviewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("imagePreviewLaunchMode")) {
                throw IllegalArgumentException("Required argument \"imagePreviewLaunchMode\" is missing and does not have an android:defaultValue")
            } else {
                // This depends only on the type, so it fails the same way for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ImagePreviewLaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A present key holding null is rejected separately from a missing key.
                    val imagePreviewLaunchMode =
                        bundle.get("imagePreviewLaunchMode") as ImagePreviewLaunchMode?
                            ?: throw IllegalArgumentException("Argument \"imagePreviewLaunchMode\" is marked as non-null but was passed a null value.")
                    return ImagePreviewFragmentArgs(
                        imagePreviewLaunchMode
                    )
                }
            }
        }
    }
}
