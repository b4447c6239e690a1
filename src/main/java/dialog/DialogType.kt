package dialog

// The thread screen's error dialogs carry the same kinds as the contact message screens.
typealias DialogType = app.ui.dialog.ApiErrorType
