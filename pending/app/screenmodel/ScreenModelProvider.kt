package app.screenmodel

/** Makes a screen's model when the screen first asks for it. */
fun interface ScreenModelProvider {
    fun create(): Any
}
