package app.action

// The flux payload action under the package these callers import.
typealias PayloadAction<P> = event.PayloadAction<P>
