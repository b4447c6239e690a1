/*
 * Shows the dialog for a received virtual card, built from the VirtualCardReturnableStatus stored
 * in its arguments, and passes button taps and dismissal on to a listener. newInstance puts the
 * status in the Bundle, and onCreateDialog reads it back and binds it, with three click handlers,
 * into the inflated layout. onAttach takes the host context as the listener when it implements the
 * interface.
 */
package com.welrerio.legacy.presentation.persondetail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment

import com.welrerio.R
import com.welrerio.databinding.VirtualCardDialogReceivedBinding

class VirtualCardReceivedDialogFragment : DialogFragment() {
    interface VirtualCardDialogListener {
        fun onDialogPositiveClicked()
        fun onDialogNegativeClicked()
        fun onDialogDismissed()
    }

    var listener: VirtualCardDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves listener unchanged, and the safe
        // calls then skip the callbacks.
        listener = context as? VirtualCardDialogListener ?: return
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            requireActivity(),
            R.style.VirtualCard_AlertDialog
        )
        val inflater = LayoutInflater.from(builder.context)

        val binding = VirtualCardDialogReceivedBinding.inflate(inflater, null, false)

        // This cast throws if the fragment was made without newInstance, since the arguments or
        // the status would be missing.
        binding.status = requireArguments().getSerializable(KEY_STATUS) as VirtualCardReturnableStatus
        binding.onPositiveClick = DialogInterface.OnClickListener { _, _ -> listener?.onDialogPositiveClicked() }
        binding.onNegativeClick = DialogInterface.OnClickListener { _, _ -> listener?.onDialogNegativeClicked() }
        binding.onDismissClick = DialogInterface.OnDismissListener { listener?.onDialogDismissed() }

        val view = binding.root

        val primary = resources.getColor(R.color.design_default_color_primary, null)
        val secondary = resources.getColor(R.color.blue_5f9bdc, null)
        // The title text is painted with a horizontal gradient from the primary color to the blue
        // color over the first 600 pixels; CLAMP keeps the end color beyond that.
        binding.titleView.paint.shader =
            LinearGradient(0f, 0f, 600f, 0f, intArrayOf(primary, secondary), null, Shader.TileMode.CLAMP)

        builder.setView(view)

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener hears of the dismissal before the base class handles it.
        listener?.onDialogDismissed()
        super.onDismiss(dialog)
    }

    companion object {
        private const val KEY_STATUS = "key.returnable.status"

        /** The dialog for a card just received, telling whether the user's card can go back ([status]). */
        fun newInstance(status: VirtualCardReturnableStatus) = VirtualCardReceivedDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_STATUS, status) }
        }
    }
}
