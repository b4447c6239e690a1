/*
 * An action that carries a PromotionCloseAction as its payload when dispatched.
 */
package home.flux

import actions.PayloadAction
import app.promotion2.PromotionCloseAction

class HomeFluxAction(override val payload: PromotionCloseAction) : PayloadAction<PromotionCloseAction>
