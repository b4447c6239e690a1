/*
 * Marks a company name as unchanged, or as changed with both its old and new values.
 */
package app.companyinfo2

sealed class CompanyNameUpdateState {
    object CompanyNameUnchanged: CompanyNameUpdateState()
    class CompanyNameChanged(
        val oldCompanyName: String,
        val newCompanyName: String,
    ): CompanyNameUpdateState()
}
