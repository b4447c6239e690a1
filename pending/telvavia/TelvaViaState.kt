package telvavia

/**
 * The cards linked to the contact shown on the contact detail screen: still loading, or loaded
 * (the selection screen opens with them already ticked).
 */
sealed class TelvaViaState {
    data object Loading : TelvaViaState()

    data class Loaded(val bizCards: List<SelectedTelvaVia>) : TelvaViaState()
}
