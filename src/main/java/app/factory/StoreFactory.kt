package app.factory

/**
 * Base of the factories that keep a screen's dispatcher for creating its stores.
 */
open class StoreFactory
