package dm

/**
 * The source of the simple search screen's search events, injected into the screen; no member of
 * it is called yet.
 */
class SolbeRexEventSource
