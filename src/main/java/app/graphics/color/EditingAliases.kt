package app.graphics.color

// The card editing state and its mode under the names the card edit presenter imports.
typealias EditingState = app.telvavia.editing.EditingState
typealias EditMode = app.telvavia.editing.EditMode
