package navigator

// The screen intent factory under the name these callers import.
typealias IntentFactory = app.navigation.IntentFactory
