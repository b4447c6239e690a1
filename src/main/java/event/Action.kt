package event

/**
 * Marker for anything a [screeninstance.Dispatcher] publishes; stores match on the concrete type.
 */
interface Action
