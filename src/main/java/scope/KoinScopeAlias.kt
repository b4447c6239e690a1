package scope

// Koin's scope under the name its callers import.
typealias Scope2 = org.koin.core.scope.Scope

// The Koin instance that the global context holds, under the name its holder imports.
typealias KoinScope = org.koin.core.Koin
