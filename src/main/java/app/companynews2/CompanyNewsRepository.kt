/*
 * Holds the CompaniesApi that company news fetches call through.
 */
package app.companynews2

import api.CompaniesApi

class CompanyNewsRepository(val companiesApi: CompaniesApi) {

}
