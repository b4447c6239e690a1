package event

// The typed payload action under the name the contact edit actions import.
typealias PayloadTypedAction<P> = PayloadAction<P>
