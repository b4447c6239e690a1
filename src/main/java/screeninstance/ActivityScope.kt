package screeninstance

// The activity's screen instance id under the name these callers import.
typealias ActivityScope = ScopeHolder.ActivityScope
