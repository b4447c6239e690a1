package app.telvavia.flux

/**
 * Runs around the loading display of a card creation: it records whether the loading display is
 * up, so the screen's host can tell a creation in progress.
 */
class CreateTelvaViaCallbacks {
    var isLoadingShown: Boolean = false
        private set

    fun actionAfterShowLoadingIntent() {
        isLoadingShown = true
    }

    fun actionAfterHideLoadingIntent() {
        isLoadingShown = false
    }
}
