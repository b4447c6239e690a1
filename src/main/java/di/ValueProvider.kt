package di

// javax.inject.Provider under the name these callers import.
typealias ValueProvider<T> = javax.inject.Provider<T>
