package history

import api.BizCardsApi
import api.CompaniesApi

/** Where the simple search reads the recently viewed companies and cards from. */
class RecentlyViewedDependencies(
    val companiesApi: CompaniesApi,
    val bizCardsApi: BizCardsApi,
)
