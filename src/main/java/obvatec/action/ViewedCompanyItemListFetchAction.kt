/*
 * Action carrying the loading or loaded state of the viewed related-company list.
 */
package obvatec.action

import action.PayloadAction
import app.model.company.ReactionLoadState

data class ViewedCompanyItemListFetchAction(override val payload: ReactionLoadState) : PayloadAction<ReactionLoadState>
