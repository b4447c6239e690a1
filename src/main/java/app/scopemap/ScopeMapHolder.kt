package app.scopemap

/**
 * Holds one object that its users read back as the type they expect (an image loader reads its URL
 * builder from it); a holder given another type makes that cast throw.
 */
class ScopeMapHolder(val target: Any)
