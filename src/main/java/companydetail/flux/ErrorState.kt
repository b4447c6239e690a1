/*
 * Defines a single stateless error object usable wherever an Action is expected.
 */
package companydetail.flux

import flux.action.Action

object ErrorState : Action
