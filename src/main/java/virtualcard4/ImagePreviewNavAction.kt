/*
 * The same directions as ImagePreviewAction under another class name: one launch mode sent to the
 * preview destination, with the same action id, key and Bundle encoding.
 */
package virtualcard4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import java.io.Serializable

data class ImagePreviewNavAction (
    val imagePreviewLaunchMode: ImagePreviewLaunchMode.TelvaViaPreview
) : NavDirections {

    override val actionId = R.id.action_preview

    override val arguments: Bundle
        get() = Bundle().apply {
            // Checks the declared ImagePreviewLaunchMode type rather than the subtype. Parcelable
            // wins when both interfaces apply, and if neither applies, every arguments read throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
                putParcelable("imagePreviewLaunchMode", imagePreviewLaunchMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
                putSerializable("imagePreviewLaunchMode", imagePreviewLaunchMode as Serializable)
            } else {
                throw UnsupportedOperationException(ImagePreviewLaunchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Prints ActionPreview, not the class name.
     */
    override fun toString(): String = "ActionPreview(imagePreviewLaunchMode=$imagePreviewLaunchMode)"
}
