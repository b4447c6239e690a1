/*
 * Screen states: idle, or a shown screen with menu and loading flags.
 */
package display

sealed interface DisplayState {
    object DisplayStateIdle : DisplayState
    data class DisplayScreen(val menuEnabled: Boolean, val isLoading: Boolean) : DisplayState
}
