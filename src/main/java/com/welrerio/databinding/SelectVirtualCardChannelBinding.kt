/*
 * Inflates the virtual card channel chooser with no parent and keeps its three buttons for the
 * caller to wire.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.View
import com.welrerio.R

/** The views of select_virtual_card_channel. */
class SelectVirtualCardChannelBinding private constructor(val root: View) {
    val registerVirtualCard: View = root.findViewById(R.id.registerVirtualCard)
    val settingButton: View = root.findViewById(R.id.settingButton)
    val cancelButton: View = root.findViewById(R.id.cancelButton)

    companion object {
        // With a null parent, root layout attributes that need a parent are ignored, and the view
        // starts detached until the caller attaches it.
        fun inflate(inflater: LayoutInflater): SelectVirtualCardChannelBinding =
            SelectVirtualCardChannelBinding(inflater.inflate(R.layout.select_virtual_card_channel, null, false))
    }
}
