package companydetail.flux

import company.detail.state.CompanyDetailLoader
import screeninstance.Dispatcher

/**
 * Holds a dispatcher and a loader and declares no methods.
 */
class DismissCompanyFollowTooltipActionCreator (
    val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
)
