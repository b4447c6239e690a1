package contactdetail.message.flux

// The message menu's actions that this package's thread-list store reduces, as the contact detail
// screen dispatches them.
typealias HideMessageMenuAction = thread.CancelMessageMenuAction
typealias CopyAction = thread.CopyMessageAction
typealias EditSelectedAction = thread.TapEditAction
