package scope

// Koin's scope under the name its callers import.
typealias Scope2 = org.koin.core.scope.Scope
