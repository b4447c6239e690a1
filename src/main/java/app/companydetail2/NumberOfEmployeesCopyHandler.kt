/*
 * Adapts a typed copy callback to a text-only one, tagging each copy as NUMBER_OF_EMPLOYEES.
 */
package app.companydetail2

import analytics.CompanyInfoItemType

class NumberOfEmployeesCopyHandler(
    val onCopy: (CompanyInfoItemType, String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onCopy.invoke(CompanyInfoItemType.NUMBER_OF_EMPLOYEES, text)
    }

}
