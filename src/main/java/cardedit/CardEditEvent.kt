package cardedit

/**
 * What the card editor reports to the card screen: that the edited card has been saved.
 */
sealed class CardEditEvent {
    object SaveCompleted : CardEditEvent()
}
