/*
 * Action carrying a company-research flag that is copied into UI state.
 */
package app.telvavia.flux2

import app.flux.action.Action

data class FetchCompanyResearchEnabledAction(val isCompanyResearchEnabled: Boolean) : Action
