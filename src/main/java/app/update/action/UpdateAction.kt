package app.update.action

import app.inappupdate2.InAppUpdateFlowLauncher

/**
 * A closed set of update states: one carries a launcher for the update flow, one an install
 * callback, and two carry no data.
 */
internal sealed class UpdateAction {
    data class ShowDialog(
        val startUpdateFlowForResult: InAppUpdateFlowLauncher
    ) : UpdateAction()

    data class Downloaded(
        val startInstall: () -> Unit
    ) : UpdateAction()

    object Later : UpdateAction()

    object NoUpdate : UpdateAction()
}
