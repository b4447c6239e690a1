package actions

// The flux action that carries a payload, under the name these callers import.
typealias PayloadAction<P> = event.PayloadAction<P>
