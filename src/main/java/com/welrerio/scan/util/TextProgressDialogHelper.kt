/*
 * Wraps a ProgressDialog that shows a fixed message and cannot be cancelled, so it stays up until
 * dismiss() is called.
 */
package com.welrerio.scan.util

import android.app.ProgressDialog
import android.content.Context

class TextProgressDialogHelper(context: Context, textResId: Int) {
    private val dialog: ProgressDialog = ProgressDialog(context).apply {
        setCancelable(false)
        setMessage(context.getString(textResId))
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
