package flux

// The store that runs every action through its middlewares, under the name the Koin definitions use.
typealias MiddlewareChain = app.store.MiddlewareStore
