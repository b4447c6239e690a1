package dorvefen.flux

import app.store.Action

/** Hides the attended list's tool tip once its shown flag is stored. */
data object HideToolTipAction : Action
