package dorvefen.flux

import app.store.Action

/** Closes the attended list's filter sheet once the chosen filter is stored. */
data object ApplyFilterAction : Action
