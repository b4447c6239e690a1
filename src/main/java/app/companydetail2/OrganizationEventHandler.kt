/*
 * Adapts a company click and a person click into one (Any?) -> Any? function. Branch 0 handles the
 * company click and any other branch handles the person click. Each call tracks one analytics
 * event and returns Unit.
 */
package app.companydetail2

import app.analytics.event.Tracker
import app.analytics.event.OrganizationSelectedEvent
import app.analytics.event.PersonSelectedEvent
import app.companydetail.ui.CompanyDetailState
import com.welrerio.domain.entity.WelrerioOrganizationCode

class OrganizationEventHandler constructor(
    val branch: Int,
    val payload: Any?,
    val callback: Function<*>,
    val eventSink: Tracker,
) : (Any?) -> Any? {

    /** Company click: forwards the company id of a shown company, if any. */
    constructor(
        category: CompanyDetailState,
        eventSink: Tracker,
        callback: (Any?, Any?) -> Any?,
    ) : this(0, category, callback, eventSink)

    /** Person click: forwards the person id. */
    constructor(
        payload: WelrerioOrganizationCode,
        callback: (String) -> Unit,
        eventSink: Tracker,
    ) : this(1, payload, callback, eventSink)

    /**
     * These casts rely on the secondary constructors; a primary-constructor call with a mismatched
     * branch, payload or callback throws at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val selection = value
            val companyDetail = payload as CompanyDetailState
            val companyDetailData = companyDetail as? CompanyDetailState.ContentShown
            val companyId = companyDetailData?.companyId

            // The callback runs only for a ContentShown state with a non-null companyId, but the
            // selection event is tracked in every case.
            if (companyId != null) {
                (callback as (Any?, Any?) -> Any?).invoke(selection, companyId)
            }
            eventSink.track(OrganizationSelectedEvent(1))
            Unit
        }
        else -> {
            // The argument must be a String, and the event is tracked before the callback runs.
            val personId = value as String
            eventSink.track(
                PersonSelectedEvent(payload as WelrerioOrganizationCode),
            )
            (callback as (Any?) -> Any?).invoke(personId)
            Unit
        }
    }
}
