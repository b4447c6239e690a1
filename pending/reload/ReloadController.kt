package reload

/** Asks its [host] to load its content again. */
class ReloadController(val host: Host) {

    /** The screen part whose content is loaded again. */
    fun interface Host {
        fun load()
    }
}
