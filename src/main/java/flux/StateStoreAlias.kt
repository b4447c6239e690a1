package flux

/** A screen's flux store of one state (screeninstance.FluxStore). */
typealias StateStore<T> = screeninstance.FluxStore<T>
