package obvatec.action

import action.PayloadAction

/**
 * Carries no data and only marks the start of a first-page load.
 */
class SuggestionLoadingStartAction(private val payload: Unit) : PayloadAction {
  override fun getPayload(): Unit = payload
}
