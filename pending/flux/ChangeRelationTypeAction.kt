package flux

// A contact type tapped in the attended list's filter sheet: the action its store reduces.
typealias ChangeRelationTypeAction = actions.SelectContactTypeAction
