/*
 * Either nothing is shown or a whole-number count is shown.
 */
package app.chat.history

sealed class CountState {
    object Hidden : CountState()
    data class Shown(val count: Int) : CountState()
}
