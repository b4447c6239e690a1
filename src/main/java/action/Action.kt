package action

// The same action types under the name these callers import.
typealias Action = event.Action
typealias PayloadAction<P> = event.PayloadAction<P>
