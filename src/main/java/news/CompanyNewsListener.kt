package news

import com.welrerio.domain.entity.QuataVan

/** Taps on a renewed-card news row of a person's company news. */
interface CompanyNewsListener {
    fun onRenewalTelvaViaNewsClick(news: QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews)
}
