package flux

// The attended list's filter sheet closed without applying: the action its store reduces.
typealias CloseBottomSheetAction = actions.DismissAction
