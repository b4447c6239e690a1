package app.di

/** Koin's injection parameters under the name these callers use. */
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
