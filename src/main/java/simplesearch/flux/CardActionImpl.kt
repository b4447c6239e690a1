package simplesearch.flux

/**
 * The card actions of the simple search screen, injected into the screen; no member of it is
 * called yet.
 */
class CardActionImpl
