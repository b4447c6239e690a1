package app.ui.sheet

/**
 * A screen that shows a bottom sheet over itself; its dispatchers close the sheet through it.
 */
interface SheetContainer {
    /** The bottom sheet the screen shows now. */
    val bottomFragment: BottomSheet

    /** A bottom sheet that can be taken away. */
    fun interface BottomSheet {
        fun close()
    }
}
