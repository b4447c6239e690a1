/*
 * Holds two company names, one marked as origin and one as destination.
 */
package app.companydetail.ui

data class CompanyNameIdentification(
    val originCompanyName: String,
    val destinationCompanyName: String,
)
