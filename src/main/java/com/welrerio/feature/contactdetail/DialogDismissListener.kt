/*
 * A shared dialog click handler that does nothing when a button is pressed.
 */
package com.welrerio.feature.contactdetail

import android.content.DialogInterface

object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // do nothing
    }
}
