/*
 * Stateless action that ConfirmPrefixDispatcher.execute dispatches with no payload.
 */
package companydetails.flux

import action.Action

object InitialAction : Action
