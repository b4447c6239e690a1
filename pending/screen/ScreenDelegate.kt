package screen

import app.ui.common.ProgressDialogController

/** Does work for a screen that shows a loading dialog while it runs; the dialog is dismissed when the work ends. */
interface ScreenDelegate {
    val activity: Host

    /** The screen: its loading dialog is made on first use. */
    interface Host {
        val loadingDialog: Lazy<ProgressDialogController>
    }
}
