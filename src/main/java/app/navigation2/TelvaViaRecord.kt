package app.navigation2

// The card record under the name these callers import.
typealias TelvaViaRecord = TelvaViaDto
