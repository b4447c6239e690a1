package common

// The activity context holder under the name the company information screen imports.
typealias ContextHolder = app.navigation2.ContextHolder
