/*
 * Defines a single stateless loading object usable wherever an Action is expected.
 */
package companydetail.flux

import flux.action.Action

object LoadingState : Action
