package app.telvavia.action

/** Gives the outgoing call prefix the user registered, or null when there is none. */
typealias PrefixProvider = () -> String?
