/*
 * A callback taking each Command result; as a fun interface, a lambda can implement it.
 */
package app.network.api

import command.Command

fun interface ResultListener {
    fun onResult(event: Command)
}
