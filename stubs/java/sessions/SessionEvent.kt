package sessions

/**
 * Stand-in for Firebase Sessions' SessionEvent (firebase-sessions is not served): the session event
 * the sessions logger hands to the data transport. Nothing in this app builds one or reads its
 * fields, so it carries none.
 */
class SessionEvent
