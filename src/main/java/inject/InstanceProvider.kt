package inject

// javax.inject.Provider under the name these callers import.
typealias InstanceProvider<T> = javax.inject.Provider<T>
