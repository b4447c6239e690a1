package app.model

import api.CompaniesApi

/**
 * Hands the company detail's card list fetch the companies API.
 */
class SourceHolder(val api: CompaniesApi)
