package app.companydetail.ui

/**
 * The options the company detail's news reducer is built with; the reducer reads none of them
 * yet, so it holds nothing.
 */
class CompanyNewsOptions
