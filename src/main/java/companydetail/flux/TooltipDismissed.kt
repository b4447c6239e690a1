/*
 * Dispatched after the follow tooltip has been stored as hidden.
 */
package companydetail.flux

import action.Action

object TooltipDismissed : Action
