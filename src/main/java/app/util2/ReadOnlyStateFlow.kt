package app.util2

import kotlinx.coroutines.flow.StateFlow

/** A screen state that its readers can collect but not set; [state] is the flow behind it. */
class ReadOnlyStateFlow<T>(val state: StateFlow<T>) : StateFlow<T> by state
