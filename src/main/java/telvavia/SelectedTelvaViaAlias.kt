package telvavia

// The selected card under the name these callers import.
typealias SelectedTelvaVia = js.SelectedTelvaVia
