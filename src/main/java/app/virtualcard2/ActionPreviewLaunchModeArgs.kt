/*
 * Navigation directions for R.id.action_preview that carry a Colleague viewer launch mode. Each
 * read of arguments builds a new Bundle holding the mode under the key "imagePreviewLaunchMode",
 * which is the same action and key that ActionPreviewAlternateModeArgs uses for the Myself viewer.
 */
package app.virtualcard2

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionPreviewLaunchModeArgs(
    val imagePreviewLaunchMode: ImagePreviewLaunchMode.Viewer.Colleague
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check tests the base type ImagePreviewLaunchMode rather than the value, so one
        // branch is taken for every value; Parcelable is chosen when both interfaces apply.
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

    override fun toString(): String = "ActionPreview(imagePreviewLaunchMode=$imagePreviewLaunchMode)"
}
