package app.cardsection

/**
 * The card detail's section rows; a tapped row action goes to [listener].
 */
class CardSectionAdapter {
    var listener: Listener? = null

    interface Listener {
        fun onActionClick(action: Row.Action)
    }

    interface Row {
        /** A row's action (a link, a call, a copy), handed to the listener as it is. */
        interface Action : Row
    }
}
