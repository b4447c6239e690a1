package navigation

/** Drives one screen that its owner shows: [open] shows it, [refresh] loads it again, [close] ends it. */
interface ScreenController {
    fun open()
    fun refresh()
    fun close()
}
