package app.ui2

/** A host activity told when a full-screen fragment hides the system bars and shows them again. */
interface SystemBarsListener {
    fun onSystemBarsHidden()

    fun onSystemBarsShown()
}
