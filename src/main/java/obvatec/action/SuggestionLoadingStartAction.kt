/*
 * Payload-free action dispatched before the first suggestion page loads.
 */
package obvatec.action

import action.PayloadAction

class SuggestionLoadingStartAction(override val payload: Unit) : PayloadAction<Unit>
