/*
 * Navigation directions for R.id.action_preview that carry a Myself viewer launch mode. Each read
 * of arguments builds a new Bundle holding the mode under the key "imagePreviewLaunchMode".
 * ActionPreviewLaunchModeArgs uses the same action and key, so the destination reads one key for
 * either viewer.
 */
package app.virtualcard2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionPreviewAlternateModeArgs(
    val imagePreviewLaunchMode: ImagePreviewLaunchMode.Viewer.Myself
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check tests the base type ImagePreviewLaunchMode rather than the value, so one
        // branch is taken for every value; Parcelable is chosen when both interfaces apply, and
        // the else branch throws.
        if (Parcelable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
            result.putParcelable("imagePreviewLaunchMode", imagePreviewLaunchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
            result.putSerializable("imagePreviewLaunchMode", imagePreviewLaunchMode as Serializable)
        } else {
            throw UnsupportedOperationException(ImagePreviewLaunchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = R.id.action_preview

    /**
     * The text shows the action name rather than the class name.
     */
    override fun toString(): String = "ActionPreview(imagePreviewLaunchMode=$imagePreviewLaunchMode)"
}
