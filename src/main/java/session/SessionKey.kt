package session

/**
 * Names one session: the Koin definitions take it from their parameters and resolve the
 * [SessionComponent] that belongs to it.
 */
class SessionKey
