package app.registry

// The holder of the content resolver that stream writes go through, under the name the file
// helpers import.
typealias ContentResolverHolder = SnsBinding
