/*
 * Action whose payload is a full company info view state.
 */
package app.companydetail.follow

import app.companyinfo2.CompanyInfoViewState
import event.PayloadAction

class CompanyInfoAction(
    override val payload: CompanyInfoViewState,
) : PayloadAction<CompanyInfoViewState>
