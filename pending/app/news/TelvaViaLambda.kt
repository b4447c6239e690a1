package app.news

import com.welrerio.domain.entity.QuataVan
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import news.CompanyNewsListener
import quatavan.models.RenewalTelvaViaNewsEpoxyModel

/**
 * The renewed card link of a personnel news row. [kind] 7: [target] is the row's
 * RenewalTelvaViaNewsEpoxyModel, and a tap opens the new card's detail from the row's fragment.
 */
class TelvaViaLambda(
    val kind: Int,
    val target: Any,
) : CompanyNewsListener {
    override fun onRenewalTelvaViaNewsClick(news: QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews) {
        val fragment = (target as RenewalTelvaViaNewsEpoxyModel).fragment
        fragment.startActivity(TelvaViaDetailActivity.createIntent(fragment.requireContext(), news.newTelvaVia.id))
    }
}
