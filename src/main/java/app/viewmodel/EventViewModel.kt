package app.viewmodel

import androidx.lifecycle.LiveData

/**
 * A flux store whose values are also observed as events (see [events]); the share screens' stores
 * are these.
 */
typealias EventViewModel = screeninstance.FluxStore<*>

/** The store's values, observed as events: the same stream as its state. */
val EventViewModel.events: LiveData<out Any?> get() = state
