package memoeditui

/**
 * One-time outcomes of the memo editor that the screen acts on: close without error, show the
 * save error, or dismiss.
 */
sealed interface FenteLorEffect {
    object Complete : FenteLorEffect

    object ShowError : FenteLorEffect

    object Dismiss : FenteLorEffect
}
