/*
 * Each constant ties an enum name to one fixed action string with no extra parameters. The
 * TrackingEvent members are answered by a KeyedEvent that each constant holds.
 */
package app.analytics.event

enum class CompanyTapEvent2(action: String) : TrackingEvent {
    ReactionUserNameOnCompanyDetailView("[app] Tap Reaction User Name on Company Detail View"),
    MessageShareOnBeldaTraMenu("[app] Tap Message Share on Person Share Menu"),
    TakeNewTelvaViaOnDradeNorEcardRegistrationWithoutSuggestion("[app] Tap Take New TelvaVia on Smart Entry Ecard Registration Without Suggestion"),
    CompanyTextOnPersonDetailHeader("[app] Tap Company Text on Person Detail Header"),
    CompanyDetailBizCardsOnInternalNewsDetail("[app] Tap Company Detail BizCards on Internal News Detail"),
    OpenManualInputWithVcardInfo("[app] Open Manual Input with vcard info"),
    ;

    /**
     * Built once per constant when the enum class initializes, so every use of the same constant
     * shares this KeyedEvent.
     */
    private val event: KeyedEvent = KeyedEvent(action)

    override val key: String get() = event.key
    override val properties: Map<String, String> get() = event.properties
    override fun accepts(tracker: Tracker): Boolean = event.accepts(tracker)
}
