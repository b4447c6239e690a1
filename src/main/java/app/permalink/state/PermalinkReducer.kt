package app.permalink.state

/**
 * Held by PermalinkStore, which sets its states itself.
 */
class PermalinkReducer
