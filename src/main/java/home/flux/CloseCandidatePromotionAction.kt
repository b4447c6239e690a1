/*
 * An action without a payload, dispatched after the promotion's closed date has been stored.
 */
package home.flux

import actions.Action

object CloseCandidatePromotionAction : Action
