/*
 * Defers turning a message into text until a Context is available; lambdas can implement it.
 */
package app.contact.viewstate

import android.content.Context

fun interface MessageText {

    fun toText(context: Context): String
}
