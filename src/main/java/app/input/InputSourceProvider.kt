package app.input

/**
 * Gives the current input source kind (see InputSource2: 1 touch, 2 keyboard).
 */
interface InputSourceProvider {
    fun getSource(): Int
}
