package app.obvatix

import android.view.View

class PrefixConfirmClickListener(
    private val dialog: PrefixConfirmDialog,
    private val telNumber: String,
    private val telType: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The listener is read at click time; if it is null, the click only dismisses.
        dialog.listener?.onNonObvaTixSelected(telNumber, telType)
        dialog.dismiss()
    }
}
