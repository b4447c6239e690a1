package hw

import app.analytics.event.ActionDispatcher
import app.telvavia.model.RenewalTelvaViaNews
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import locale.LocaleSetting
import timber.log.Timber

/**
 * Handles RenewalTelvaViaNewsActivity's taps and hands it the news to show. As on the colleague
 * updates screen, only the company row navigates; the other rows log their taps.
 */
class RenewalTelvaViaNewsController(
    val view: RenewalTelvaViaNewsActivity,
    val tracker: ActionDispatcher,
    val localeSetting: LocaleSetting,
) {

    private var news: RenewalTelvaViaNews? = null

    /** The news the screen shows; set by [setupUi] before any row can be tapped. */
    val renewalTelvaViaNews: RenewalTelvaViaNews get() = checkNotNull(news)

    val activity: RenewalTelvaViaNewsActivity get() = view

    fun setupUi(args: RenewalTelvaViaNews) {
        news = args
        view.setupUi(args)
    }

    fun onClickTelvaViaImage() {
        Timber.d("telvaViaImage click")
    }

    fun onClickMessageButton() {
        Timber.d("messageButton click")
    }

    fun onClickTelvaViaItem() {
        Timber.d("telvaViaItemText click")
    }

    fun onClickUserItem() {
        Timber.d("userItemText click")
    }

    /** Opens the new card's company; the row is shown only when the card has a companyId. */
    fun onClickCompanyItem() {
        val telvaVia = news?.newTelvaVia ?: return
        val companyId = telvaVia.companyId ?: return
        view.startActivity(view.companyDetailLauncher.companyDetailIntentByName(companyId, telvaVia.companyName.orEmpty()))
    }

    fun onClickFamiliarUserItem() {
        Timber.d("familiarUserItemText click")
    }
}
