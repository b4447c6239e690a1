package companydetail.flux

import action.Action

/**
 * The company can't be shown in the company database (SOC) screen; the store replaces any state
 * with Unavailable.
 */
object CompanyUnavailableAction : Action
