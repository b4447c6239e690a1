package app.handlers

import app.ui.common.ProgressDialogController

/**
 * A step that runs under the progress dialog of [owner]; CallbackAdapter (kind 0) closes that
 * dialog when the step ends.
 */
class ProgressDialogTask(val owner: Owner) {

    /** A screen that shows a progress dialog while a step runs. */
    interface Owner {
        val progressDialogController: ProgressDialogController
    }
}
