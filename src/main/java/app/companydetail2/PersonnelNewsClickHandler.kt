/*
 * Turns a two-argument news click into the one-argument callback, and logs an analytics event for
 * the destination only when one is given.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.VariantNewsEvent
import app.telvavia.model.PersonnelNews as PersonnelChangeNews

class PersonnelNewsClickHandler(
    val onPersonnelNewsClick: (PersonnelChangeNews) -> Unit,
    val eventLogger: ActionDispatcher
) : (PersonnelChangeNews, String?) -> Unit {
    override operator fun invoke(zalmeBex: PersonnelChangeNews, destination: String?) {
        onPersonnelNewsClick(zalmeBex)
        // The callback has already run by this point, so a null destination only skips the log.
        destination?.let {
            eventLogger.dispatch(VariantNewsEvent(it))
        }
    }
}
