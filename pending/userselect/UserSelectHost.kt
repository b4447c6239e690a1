package userselect

/** A screen that lets the user pick users; its navigator closes it (app.listeners2.DeferredAction, mode 9). */
interface UserSelectHost {
    val navigator: Navigator

    fun interface Navigator {
        fun close()
    }
}
