package app.screens

import company.CompanyListEntry

/**
 * Builds a click listener for one company row, keeping its list position.
 */
interface StateFactory {
    fun create(company: CompanyListEntry, position: Int): CompanyItemClickListener
}
