package scope

// The Koin instance that the global context holds, under the name its holder imports.
typealias KoinScope = org.koin.core.Koin
