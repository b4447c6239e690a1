package selection

// The picked colleague of the colleague selection screen, under the name the screen imports.
typealias Colleague = js.Colleague
