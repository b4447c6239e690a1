package app.params

// Koin's parameters for a definition, under the name these callers use.
typealias CreationExtrasHolder = org.koin.core.parameter.ParametersHolder
