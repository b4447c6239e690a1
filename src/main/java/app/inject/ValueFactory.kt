package app.inject

/** Makes the value it stands for each time [get] is called. */
interface ValueFactory {
    fun get(): Any?
}
