package obvatec.action

import action.PayloadAction
import app.model.company.ReactionLoadState

/**
 * As a data class, two actions with equal load states compare equal.
 */
data class ViewedCompanyItemListFetchAction(private val payload: ReactionLoadState) : PayloadAction {
  override fun getPayload() = payload
}
