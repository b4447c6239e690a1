/*
 * Carries the DetailState of a company-news hide request, from Loading to Success.
 */
package home.flux

import actions.PayloadAction
import app.promotion2.DetailState

class HideNewsAction(override val payload: DetailState) : PayloadAction<DetailState>
