/*
 * Flux action carrying the search query text that changed.
 */
package simplesearch.flux

import flux.Action

data class ChangeQueryAction(val query: String) : Action
