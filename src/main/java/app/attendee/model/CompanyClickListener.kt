/*
 * Callback contract for a tap on one company card in a list.
 */
package app.attendee.model

import app.model.company.ObvaTecCompanyItem

interface CompanyClickListener {

    fun onCompanyClicked(companyItem: ObvaTecCompanyItem)
}
