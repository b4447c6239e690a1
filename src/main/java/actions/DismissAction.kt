package actions

/** The attended list's filter sheet was dismissed without applying. */
data object DismissAction : Action
