package company

import com.welrerio.domain.entity.RecentlyViewedCompany

/** The companies the user viewed last, newest first, as companies/viewed answers them. */
data class RecentlyViewedCompanies(val items: List<RecentlyViewedCompany>)
