/*
 * Enumerates tap, open, view and switch events, each constant carrying the action string sent to
 * analytics. The enum adds no logic of its own: every TrackingEvent member forwards to a
 * per-constant KeyedEvent.
 */
package app.analytics.event

enum class NavigationTapEvent2(action: String) : TrackingEvent {
    OpenDrawer("[app] Open Drawer"),
    ViewedByFollowingCompanyContactNotification("[app] Tap Viewed by Following Company Contact Notification"),
    MailButtonOnPersonDetailHeader("[app] Tap Mail Button on Person Detail Header"),
    ContinueButtonOnOverwriteAlertOnContactOtherSchedule("[app] Tap Continue Button on Overwrite Alert on ContactOtherSchedule"),
    ViewEvaluationDetailFromCompanyDetail("[app] View RiskAssessment Evaluation Detail from Company Detail"),
    UserDetailOnHrNewsDetail("[app] Tap User Detail on HR News Detail"),
    MyDataTabOnTelvaViaSimpleSearchOfCompanyDb("[app] Tap MyDataTab on TelvaViaSimpleSearch of Company DB"),
    SwitchTabToGaldaRiaOnCompanyDetailOfCompanyDb("[app] Switch Tab to GaldaRia on Company Detail of Company DB"),
    WebPageUrlOnTelvaViaDetail("[app] Tap Web Page URL on TelvaVia Detail"),
    /**
     * This semicolon ends the constant list so that members can follow it, and the trailing comma
     * lets a new constant be added on a single line.
     */
    ;

    /**
     * Made once per constant from its action, so key and properties read the same values on every
     * call.
     */
    private val event: KeyedEvent = KeyedEvent(action)

    override val key: String
        get() = event.key
    override val properties: Map<String, String>
        get() = event.properties

    override fun accepts(tracker: Tracker): Boolean = event.accepts(tracker)
}
