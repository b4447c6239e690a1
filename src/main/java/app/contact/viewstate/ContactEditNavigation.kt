package app.contact.viewstate

/**
 * Each case is a stateless singleton, so identity and equality comparisons agree.
 */
sealed class ContactEditNavigation {
    object ContactEditNavigationFirst : ContactEditNavigation()
    object ContactEditNavigationSecond : ContactEditNavigation()
    object ContactEditNavigationThird : ContactEditNavigation()
    object ContactEditNavigationFourth : ContactEditNavigation()
}
