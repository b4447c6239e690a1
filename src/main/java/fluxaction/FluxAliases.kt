package fluxaction

// The flux framework's classes under the names these callers import.
typealias Action = event.Action
typealias PayloadAction<P> = event.PayloadAction<P>
