/*
 * Tells whether a count is hidden or shown with its value.
 */
package app.companydetail.ui

sealed interface CountState {
    object HiddenState : CountState
    data class Shown(val count: Int) : CountState
}
