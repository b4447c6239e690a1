package datasource

// The signed-in user's local store under the name these callers import.
typealias MeLocalDataSource = data.local.MeLocalDataSource
