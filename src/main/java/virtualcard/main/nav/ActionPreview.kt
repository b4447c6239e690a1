/*
 * Navigation action to the preview destination, carrying one ImagePreviewLaunchMode argument. The
 * arguments getter builds a new Bundle on each access under the key "imagePreviewLaunchMode".
 * Equality and hashing use only that argument.
 */
package virtualcard.main.nav

import android.os.Bundle
import android.os.Parcelable
import com.welrerio.R
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionPreview(val imagePreviewLaunchMode: ImagePreviewLaunchMode) : NavDirections {
    override val actionId: Int get() = R.id.action_preview

    /**
     * Uses putParcelable when the type implements Parcelable, and otherwise putSerializable. If it
     * implements neither, the getter throws UnsupportedOperationException on every read.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
            bundle.putParcelable("imagePreviewLaunchMode", imagePreviewLaunchMode as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ImagePreviewLaunchMode::class.java)) {
                throw UnsupportedOperationException(ImagePreviewLaunchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("imagePreviewLaunchMode", imagePreviewLaunchMode as Serializable)
        }
        return bundle
    }

    override fun toString(): String = "ActionPreview(imagePreviewLaunchMode=$imagePreviewLaunchMode)"

    override fun hashCode(): Int = imagePreviewLaunchMode.hashCode()

    /**
     * Two actions are equal exactly when their launch modes are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionPreview -> false
        imagePreviewLaunchMode != other.imagePreviewLaunchMode -> false
        else -> true
    }
}
