package parameters

// Koin's parameters for a definition, under the name these callers use.
typealias ParameterList = org.koin.core.parameter.ParametersHolder
