package app.viewmodel

/**
 * A flux store whose values are observed as events ([screeninstance.FluxStore.events]); the share
 * screens' stores are these.
 */
typealias EventViewModel = screeninstance.FluxStore<*>
