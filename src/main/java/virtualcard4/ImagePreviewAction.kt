/*
 * Navigation directions to the preview destination, carrying one launch mode. Each read of
 * arguments builds a new Bundle that stores the mode under the key imagePreviewLaunchMode, as
 * Parcelable or as Serializable depending on which interfaces the parent type implements.
 */
package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import java.io.Serializable

data class ImagePreviewAction (
    val imagePreviewLaunchMode: ImagePreviewLaunchMode.TelvaViaPreview
) : NavDirections {

    /**
     * Fixed destination; every instance navigates through the same action id.
     */
    override val actionId = R.id.action_preview

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check uses the declared parent type, not TelvaViaPreview. If that type is neither
            // Parcelable nor Serializable, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
                putParcelable("imagePreviewLaunchMode", imagePreviewLaunchMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
                putSerializable("imagePreviewLaunchMode", imagePreviewLaunchMode as Serializable)
            } else {
                throw UnsupportedOperationException(ImagePreviewLaunchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Replaces the data-class toString with the name ActionPreview, which differs from this
     * class's own name.
     */
    override fun toString(): String = "ActionPreview(imagePreviewLaunchMode=$imagePreviewLaunchMode)"
}
