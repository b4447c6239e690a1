package com.welrerio.feature.virtualcard.main.zenvetro.icon

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welrerio.R

/**
 * Asks where the virtual card's photo comes from. The choice goes to the target fragment, or else
 * the parent fragment or the activity, whichever is a [Listener].
 */
class SelectPhotoSourceDialogFragment : DialogFragment() {

    enum class ImageSource { CAMERA, GALLERY }

    interface Listener {
        fun onPhotoSourceSelected(source: ImageSource)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val listener = (targetFragment ?: parentFragment ?: activity) as? Listener
        val labels = arrayOf(getString(R.string.image_source_camera), getString(R.string.image_source_gallery))
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                listener?.onPhotoSourceSelected(if (which == 0) ImageSource.CAMERA else ImageSource.GALLERY)
            }
            .create()
    }
}
