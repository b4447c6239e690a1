package middleware

// The store's middleware under the name the Koin definitions use.
typealias StoreMiddleware = app.middleware.Middleware
