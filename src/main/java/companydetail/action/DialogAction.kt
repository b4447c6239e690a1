/*
 * Wraps a CompanyInformationTabAction as the payload of a PayloadAction for dispatch.
 */
package companydetail.action

import action.PayloadAction
import com.welrerio.feature.companydetail.CompanyInformationTabAction

class DialogAction(
    override val payload: CompanyInformationTabAction,
) : PayloadAction<CompanyInformationTabAction>
