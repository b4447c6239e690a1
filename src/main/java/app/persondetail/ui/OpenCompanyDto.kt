/*
 * Holds a company's id and name together as one value.
 */
package app.persondetail.ui

data class OpenCompanyDto(val companyId: String, val companyName: String)
