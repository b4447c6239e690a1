package smartentrystate

// Smart entry's state stands in the state package; this name is the same class.
typealias DradeNorState = state.DradeNorState
