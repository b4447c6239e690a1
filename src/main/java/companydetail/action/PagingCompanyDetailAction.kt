/*
 * Carries a CompanyInfoState as the payload of a dispatchable paging action.
 */
package companydetail.action

import app.flux.PayloadAction
import com.welrerio.feature.companydetail.CompanyInfoState

class PagingCompanyDetailAction(override val payload: CompanyInfoState) : PayloadAction<CompanyInfoState>
