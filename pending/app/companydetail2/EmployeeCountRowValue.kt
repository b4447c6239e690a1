/*
 * Row value getter that returns the wrapped NumberOfEmployeesRow's value for any scope.
 */
package app.companydetail2

import companyinfo.CompanyInfoRowScope
import companyinfo.NumberOfEmployeesRow

class EmployeeCountRowValue(val row: NumberOfEmployeesRow) : (CompanyInfoRowScope) -> Any? {
    override fun invoke(scope: CompanyInfoRowScope): Any? = row.value
}
