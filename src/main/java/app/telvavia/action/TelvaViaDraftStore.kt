package app.telvavia.action

/**
 * The card draft store that TelvaViaDependencies' card form holds beside the cards API and
 * repository. Nothing in the build reads a member of it yet.
 */
class TelvaViaDraftStore
