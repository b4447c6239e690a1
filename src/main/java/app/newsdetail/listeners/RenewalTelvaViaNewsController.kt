/*
 * Groups the news activity, tracker and locale setting with a presenter that must be assigned
 * before it is read.
 */
package app.newsdetail.listeners

import app.analytics.event.ActionDispatcher
import app.telvavia.model.RenewalTelvaViaNews
import app.location.LocaleSetting
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity

class RenewalTelvaViaNewsController (
    val activity: RenewalTelvaViaNewsActivity,
    val tracker: ActionDispatcher,
    val localeSetting: LocaleSetting
) {

    lateinit var presenter: RenewalTelvaViaNews
}
