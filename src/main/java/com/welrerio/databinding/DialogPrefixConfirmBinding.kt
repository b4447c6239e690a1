/*
 * Looks up the prefix confirm dialog's two number rows, their texts and its cancel button once
 * from the inflated root.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.R

/** The views of dialog_prefix_confirm. */
class DialogPrefixConfirmBinding private constructor(val root: View) {
    val obvaTixLayout: View = root.findViewById(R.id.obvaTixLayout)
    val obvaTixNumberText: TextView = root.findViewById(R.id.obvaTixNumberText)
    val nonObvaTixLayout: View = root.findViewById(R.id.nonObvaTixLayout)
    val nonObvaTixNumberText: TextView = root.findViewById(R.id.nonObvaTixNumberText)
    val cancelButton: View = root.findViewById(R.id.cancelButton)

    companion object {
        // Inflates against parent for its layout params but adds the view only when attachToParent
        // is set. With a null parent and attachToParent true, the add is skipped.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPrefixConfirmBinding =
            DialogPrefixConfirmBinding(inflater.inflate(R.layout.dialog_prefix_confirm, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
