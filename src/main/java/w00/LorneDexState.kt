package w00

/**
 * Progress of registering a card icon, as LorneDexActionCreator dispatches it.
 */
sealed class LorneDexState {
    object Started : LorneDexState()

    object NoBitmap : LorneDexState()

    object Completed : LorneDexState()
}
