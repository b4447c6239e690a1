package navigator

// The screen intent factory that opens person and card screens, under the name these callers import.
typealias IntentFactory = app.telvavia.model.IntentFactory
