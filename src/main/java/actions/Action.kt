package actions

// event.Action under the package these callers import.
typealias Action = event.Action
