package function

// Kotlin's one-argument function type under the name the kind-switched callbacks implement.
typealias OneArgFunction = (Any?) -> Any?
