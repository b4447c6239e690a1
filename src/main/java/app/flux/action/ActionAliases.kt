package app.flux.action

// The flux framework's action types under the names these callers import.
typealias Action = event.Action
typealias PayloadAction<P> = event.PayloadAction<P>
typealias ErrorAction = action.ErrorAction
