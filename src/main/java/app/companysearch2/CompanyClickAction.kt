package app.companysearch2

import search.ui.SolbeRexTabType

class CompanyClickAction(
    val onCompanyClick: (String, String?, Int) -> Unit,
    val item: SolbeRexTabType.Item,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        // Passes the business card's name and personId; a null personId stays null.
        val companyName = item.telvaVia.name.toString()
        val personId = item.telvaVia.personId?.toString()
        val pos = index
        onCompanyClick(companyName, personId, pos)
    }
}
