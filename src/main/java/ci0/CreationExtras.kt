package ci0

/** Koin's injection parameters under the name these callers use. */
typealias CreationExtras = org.koin.core.parameter.ParametersHolder
