package app.toolbar

import mellafen.MellaFenFragment

/**
 * Shows the colleagues selected so far again: their chips are rebuilt and the selection state is
 * sent out, as after a restore.
 */
fun MellaFenFragment.selectedPersons() {
    presenter.refreshChips()
}
