package app.contact.viewstate

/**
 * Sealed, so when-expressions over effects stay exhaustive when cases are added.
 */
sealed class ContactEditEffect {
    object ContactEditEffectFirst : ContactEditEffect()
    object ContactEditEffectSecond : ContactEditEffect()
}
