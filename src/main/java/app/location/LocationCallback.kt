/*
 * Declares one parameterless callback, onResult, which passes no data back.
 */
package app.location

interface LocationCallback {
    fun onResult()
}
