/*
 * Maps each person-detail and related kind to a fixed tracking key that is sent with an empty
 * property map and accepted by every tracker. There is no numeric factory here, so callers
 * construct PersonDetailEvent3 with a PersonDetailEvent3Type directly.
 */
package app.analytics.event

sealed class PersonDetailEvent : TrackingEvent {
    abstract override val properties: Map<String, String>
    class PersonDetailEvent3(tapType: PersonDetailEvent3Type) : PersonDetailEvent() {
        // The when is exhaustive and has no else branch, so a new PersonDetailEvent3Type constant
        // does not compile until it is mapped. Each key keeps its own prefix: COMPLETE_SIGNIN
        // sends "[prelogin] Complete Signin", while the rest start with "[app]".
        override val key: String = when (tapType) {
            PersonDetailEvent3Type.SEE_THIS_COLLEAGUE_LINK_ON_CALL_HISTORY -> "[app] Tap see this colleague link on call history"
            PersonDetailEvent3Type.OTHER_DAY -> "[app] Tap Other day on ContactOtherSchedule"
            PersonDetailEvent3Type.COMPANY_DETAIL_FROM_FINANCIAL_ANALYSIS -> "[app] Tap Company Detail From Financial Analysis"
            PersonDetailEvent3Type.TAP_MESSAGE -> "[app] Tap Message on Header"
            PersonDetailEvent3Type.ACTIVATE_FROM_PERSON_DETAIL_PERMALINK -> "[app] Activate from Person Detail Permalink"
            PersonDetailEvent3Type.TAP_RELATED_USER -> "[app] Tap Related User on Person Detail"
            PersonDetailEvent3Type.COMPLETE_SIGNIN -> "[prelogin] Complete Signin"
            PersonDetailEvent3Type.TAP_COMPANY -> "[app] Tap Company on Mycontact"
            PersonDetailEvent3Type.TAP_QR_CODE_SHARE -> "[app] Tap QR Code Share on Ecard QR Code"
            PersonDetailEvent3Type.USE_BIZ_CARD_LIST_PULL_TO_REFRESH -> "[app] Use TelvaVia List Pull-to-Refresh"
        }
        // The map is computed on each read rather than stored, and it is always empty.
        override val properties: Map<String, String> get() = emptyMap()
        override fun accepts(tracker: Tracker): Boolean = true
    }

    enum class PersonDetailEvent3Type {
        SEE_THIS_COLLEAGUE_LINK_ON_CALL_HISTORY,
        OTHER_DAY,
        COMPANY_DETAIL_FROM_FINANCIAL_ANALYSIS,
        TAP_MESSAGE,
        ACTIVATE_FROM_PERSON_DETAIL_PERMALINK,
        TAP_RELATED_USER,
        COMPLETE_SIGNIN,
        TAP_COMPANY,
        TAP_QR_CODE_SHARE,
        USE_BIZ_CARD_LIST_PULL_TO_REFRESH
    }
}
