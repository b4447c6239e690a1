package virtualcardmain

/** The virtual card host activity as its full-screen fragments see it. */
interface VirtualCardScreen {
    fun showSystemBars()

    fun hideSystemBars()
}
