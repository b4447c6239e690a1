/*
 * A name that is shown with its text, or hidden.
 */
package app.chat.history

sealed class NameState {
    data class Shown(
        val name: String,
    ) : NameState()

    data object Hidden : NameState()
}
