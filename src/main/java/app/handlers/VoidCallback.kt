/*
 * A single no-argument callback; as a fun interface it accepts Kotlin lambdas.
 */
package app.handlers

fun interface VoidCallback {
    fun onComplete()
}
