/*
 * Receives taps on a company news item and on its share control.
 */
package app.companynews

import com.welrerio.domain.entity.QuataVan

interface CompanyNewsListener {
  fun onShareClicked(companyNews: QuataVan.CompanyNews)

  fun onCompanyNewsClicked(companyNews: QuataVan.CompanyNews, isEpoxyModelAttached: Boolean)
}
