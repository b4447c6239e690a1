package app.source

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of [state]: holders of the wrapper can't change the value. */
class StateWrapper(private val state: StateFlow<Any?>) : StateFlow<Any?> by state
