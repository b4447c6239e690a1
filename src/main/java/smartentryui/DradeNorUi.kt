package smartentryui

/** The smart entry parts of the virtual card main screen. */
interface DradeNorUi {

    /** Asks the screen to confirm discarding the smart entry event it was opened for. */
    interface Listener {
        fun showDiscardEventInfoDialog()
    }
}
