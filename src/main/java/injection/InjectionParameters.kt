package injection

// Koin's parameters for a definition, under the name these callers use.
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
