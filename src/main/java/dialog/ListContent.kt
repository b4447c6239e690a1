package dialog

// The base of the app's plain dialogs: androidx's DialogFragment under the name its callers use.
typealias ListContent = androidx.fragment.app.DialogFragment
