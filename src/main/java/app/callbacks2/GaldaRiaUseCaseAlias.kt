package app.callbacks2

// The card list use case under the name these callers import.
typealias GaldaRiaUseCase = galdaria.GaldaRiaUseCase
