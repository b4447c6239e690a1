/*
 * Turns a no-argument click into onCompanyClick with the item's name, its person id as a string or
 * null when absent, and the index fixed at construction.
 */
package app.companysearch2

import search.ui.GaldaRiaItem

class CompanyClickAction(
    val onCompanyClick: (String, String?, Int) -> Unit,
    val item: GaldaRiaItem.TelvaViaItem,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        val companyName = item.viewProperty.name.toString()
        val personId = item.viewProperty.personId?.toString()
        val pos = index
        onCompanyClick(companyName, personId, pos)
    }
}
