package progress

/** The lifecycle-bound progress dialog is the one controller under this name. */
typealias ProgressController = app.ui.common.ProgressDialogController
