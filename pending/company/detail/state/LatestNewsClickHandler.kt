package company.detail.state

import app.news.mapping.NewsCategory
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companynews.QuataVanListActivity

/**
 * A function object used as a click callback. A null category is passed unchanged into the news
 * list intent.
 */
class LatestNewsClickHandler(private val activity: CompanyDetailSocActivity) : (
    @ParameterName(name = "category") NewsCategory?, @ParameterName(name = "companyId") CompanyId) -> Unit {
    override operator fun invoke(
        category: NewsCategory?,
        companyId: CompanyId
    ) {
        activity.startActivity(
            QuataVanListActivity.IntentFactory.newIntent(
                activity,
                category,
                companyId
            )
        )
    }
}
