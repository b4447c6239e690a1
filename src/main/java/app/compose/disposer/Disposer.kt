package app.compose.disposer

/** Something that holds a resource until [dispose] releases it. */
interface Disposer {
    fun dispose()
}
