package actiondialog

import android.view.View
import android.widget.Button
import app.listeners2.DeferredAction

/** A dialog whose content ends in one action button (R.id.actionButton). */
class ActionDialog {

    /** The dialog's content view; its action button is looked up on first use (DeferredAction, mode 7). */
    class ContentHolder(val view: View) {
        val actionButton: Button by lazy { DeferredAction(7, this)() as Button }
    }
}
