package model

// The contact detail screen's contact state, under the name the screen imports.
typealias ContactDetailState = contactdetailstate.ViewState
