package flux

/** The attended list's search field was opened. */
data object OpenSearchAction : Action

/** The attended list's search field was cleared. */
data object ClearSearchAction : Action
