package session

/**
 * The objects of one session, resolved from Koin with the session's [SessionKey] and handed to the
 * session's presenters and view models.
 */
class SessionComponent
