package companydetail.action

import app.flux.PayloadAction
import com.welrerio.feature.companydetail.CompanyInformationTabViewState

/**
 * Wraps an information tab view state so it can be dispatched as a payload action.
 */
class CompanyDetailAction(private val payload: CompanyInformationTabViewState) : PayloadAction {

    override fun getPayload(): Any = payload
}
