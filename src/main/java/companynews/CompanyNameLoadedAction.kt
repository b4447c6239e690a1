/*
 * Carries a successful company-name result as the payload that CompanyNewsStore reduces.
 */
package companynews

import event.PayloadAction

class CompanyNameLoadedAction(override val payload: CompanyNameResult.Success2) : PayloadAction<CompanyNameResult.Success2>
