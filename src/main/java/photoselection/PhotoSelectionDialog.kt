package photoselection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R

/**
 * Asks whether a photo is taken with the camera or picked from the gallery. The choice goes with
 * the caller's [type] to the activity, which is a [Listener].
 */
class PhotoSelectionDialog : DialogFragment() {

    enum class Action { TAKE_PHOTO, PICK_PHOTO }

    interface Listener {
        fun onPhotoSelected(type: String, action: Action)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = requireArguments().getString(KEY_TYPE).orEmpty()
        val labels = arrayOf(getString(R.string.image_source_camera), getString(R.string.image_source_gallery))
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                (activity as? Listener)?.onPhotoSelected(type, if (which == 0) Action.TAKE_PHOTO else Action.PICK_PHOTO)
            }
            .create()
    }

    companion object {
        private const val KEY_TYPE = "key.photo.type"

        /** Shows the choice for the image [type] (a UserImageType name). */
        fun show(fragmentManager: FragmentManager, type: String) {
            PhotoSelectionDialog()
                .apply { arguments = Bundle().apply { putString(KEY_TYPE, type) } }
                .show(fragmentManager, "PhotoSelectionDialog")
        }
    }
}
