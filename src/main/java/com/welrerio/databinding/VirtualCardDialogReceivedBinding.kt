/*
 * Binds the received virtual card dialog's title and two buttons, and turns dialog-style listeners
 * into plain button clicks. Setting status decides whether the positive button is shown, and
 * setting a click listener replaces that button's click handler with one that forwards to it.
 */
package com.welrerio.databinding

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

/**
 * Binding of layout/virtual_card_dialog_received: the received virtual card dialog. The buttons
 * run the listeners set on it; the return button is offered only where the user's card can go back (Returned, the
 * status of a card taken in with a token to answer it).
 */
class VirtualCardDialogReceivedBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val positiveButton: Button,
    val negativeButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Null or any status other than Returned hides the positive button with GONE, so it also takes
     * no space in the layout.
     */
    var status: VirtualCardReturnableStatus? = null
        set(value) {
            field = value
            positiveButton.visibility =
                if (value is VirtualCardReturnableStatus.Returned) View.VISIBLE else View.GONE
        }

    var onPositiveClick: DialogInterface.OnClickListener? = null
        set(value) {
            field = value
            // The listener is called with a null DialogInterface, so it must not use that
            // argument. Setting null still installs a handler, which then does nothing.
            positiveButton.setOnClickListener { value?.onClick(null, DialogInterface.BUTTON_POSITIVE) }
        }

    var onNegativeClick: DialogInterface.OnClickListener? = null
        set(value) {
            field = value
            // The negative button forwards the same way, with BUTTON_NEGATIVE as the which
            // argument.
            negativeButton.setOnClickListener { value?.onClick(null, DialogInterface.BUTTON_NEGATIVE) }
        }

    var onDismissClick: DialogInterface.OnDismissListener? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): VirtualCardDialogReceivedBinding {
            // Inflated unattached and added afterwards only when asked, the same order as in the
            // other bindings.
            val root = inflater.inflate(R.layout.virtual_card_dialog_received, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each child lookup is forced non-null, so a layout missing titleView, positiveButton or
         * negativeButton throws NullPointerException here.
         */
        @JvmStatic
        fun bind(rootView: View): VirtualCardDialogReceivedBinding = VirtualCardDialogReceivedBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.titleView)!!,
            ViewBindings.findChildViewById(rootView, R.id.positiveButton)!!,
            ViewBindings.findChildViewById(rootView, R.id.negativeButton)!!,
        )
    }
}
