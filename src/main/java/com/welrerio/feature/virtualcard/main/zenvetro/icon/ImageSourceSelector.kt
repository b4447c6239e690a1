package com.welrerio.feature.virtualcard.main.zenvetro.icon

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R

/**
 * Asks where the icon image comes from: the camera or the gallery. The host activity, or the
 * listener set on the dialog, receives the choice.
 */
class ImageSourceSelector : DialogFragment() {

    enum class ImageSource { CAMERA, GALLERY }

    interface Listener {
        fun onSourceSelected(source: ImageSource)
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (listener == null) listener = activity as? Listener
        val labels = arrayOf(getString(R.string.image_source_camera), getString(R.string.image_source_gallery))
        return AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which ->
                listener?.onSourceSelected(if (which == 0) ImageSource.CAMERA else ImageSource.GALLERY)
            }
            .create()
    }

    companion object {
        const val TAG = "ImageSourceSelector"

        fun show(fragmentManager: FragmentManager) {
            ImageSourceSelector().show(fragmentManager, TAG)
        }
    }
}
