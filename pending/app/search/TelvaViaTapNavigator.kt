package app.search

import app.analytics.event.CompanyActionType
import app.analytics.event.PersonDetailSource
import app.analytics.event.StringIntEventTagged
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import search.ui.SolbeRexTabType

class TelvaViaTapNavigator(
    private val activity: SimpleSearchActivity,
) : (String, String?, Int, SolbeRexTabType) -> Unit {

    override fun invoke(
        telvaViaId: String,
        personName: String?,
        position: Int,
        tabType: SolbeRexTabType,
    ) {
        // Each tab logs its own event type and text, with the tapped position attached as the
        // value.
        val tapEvent = when (tabType) {
            SolbeRexTabType.MY_DATA -> CompanyActionType(
                name = "[app] Tap TelvaVia on TelvaViaSimpleSearch MyData Result of Company DB",
                value = position,
            )
            SolbeRexTabType.ALL -> StringIntEventTagged(
                name = "[app] Tap TelvaVia on TelvaViaSimpleSearch All Result of Company DB",
                value = position,
            )
        }
        // The event is dispatched before navigation, so it is recorded even if opening the detail
        // screen throws.
        activity.tracker.track(tapEvent)
        val bundle = activity.intentFactory.createPersonDetailIntent(
            telvaViaId,
            personName,
            PersonDetailSource.SIMPLE_SEARCH,
        )
        activity.startActivity(bundle)
    }
}
