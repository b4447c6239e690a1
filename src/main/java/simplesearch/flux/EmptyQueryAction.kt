/*
 * Action for an empty query, carrying whether company research is enabled.
 */
package simplesearch.flux

import flux.Action

data class EmptyQueryAction(
    val isCompanyResearchEnabled: Boolean,
) : Action
