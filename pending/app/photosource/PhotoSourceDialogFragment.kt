package app.photosource

import androidx.fragment.app.DialogFragment

/**
 * Asks where a photo comes from: the camera or the gallery. The choice goes, with this dialog's
 * tag, to the listener, which is the parent fragment or else the activity.
 */
class PhotoSourceDialogFragment : DialogFragment() {

    enum class PhotoSource { CAMERA, GALLERY }

    interface Listener {
        fun onPhotoSourceSelected(tag: String?, photoSource: PhotoSource)
    }

    /** Null when neither the parent fragment nor the activity listens. */
    val listener: Listener?
        get() = (parentFragment ?: activity) as? Listener
}
