/*
 * Action that carries a company item as its payload.
 */
package obvatec.action

import app.model.company.ObvaTecCompanyItem
import action.PayloadAction

class SuggestionAction(override val payload: ObvaTecCompanyItem) : PayloadAction<ObvaTecCompanyItem>
