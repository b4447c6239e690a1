package app.ui.dialog

// The kinds of failed API call under the name the contact message list's error dialogs use.
typealias ErrorDialogType = ApiErrorType
