/*
 * Maps each navigation kind to a fixed tracking key that is sent with no properties. NavigateTo is
 * the only concrete event: it picks its key from NavigateToType with an exhaustive when. The
 * companion lets callers build one from a number counted from 1.
 */
package app.analytics.event

sealed class ContactNavigationEvent : TrackingEvent {
    abstract override val properties: Map<String, String>
    class NavigateTo(tapType: NavigateToType) : ContactNavigationEvent() {
        // The when is exhaustive and has no else branch, so adding a NavigateToType constant fails
        // compilation until that constant gets a key here.
        override val key: String = when (tapType) {
            NavigateToType.SEE_THIS_PERSON_LINK_ON_CALL_HISTORY -> "[app] Tap see this person link on call history"
            NavigateToType.OTHER_SCHEDULE_BUTTON -> "[app] Tap Other Schedule Button on ContactEdit"
            NavigateToType.VIEW_FINANCIAL_ANALYSIS_LIST -> "[app] View Financial Analysis List"
            NavigateToType.TAP_NAVIGATE_TO_ECARD_URL_CREATE_BUTTON -> "[app] Tap Navigate To Ecard URL Create Button on Home"
            NavigateToType.ACTIVATE_FROM_RECEIVE_WELRERIO_VIRTUAL_CARD -> "[app] Activate from Receive Welrerio Virtual Card"
            NavigateToType.SIGN_IN_BY_SMART_LOCK -> "[prelogin] Sign-in by Smart Lock"
            NavigateToType.TAP_RECEIVED_OWN_ECARD_MANY_TIMES_NOTIFICATION -> "[app] Tap Received Own Ecard Many Times Notification"
            NavigateToType.TAP_MEMO_DONE -> "[app] Tap Memodone on Contactdetail"
        }
        override val properties: Map<String, String> get() = emptyMap()
        override fun accepts(tracker: Tracker): Boolean = true
    }

    /**
     * The declaration order matters because the companion's numbering follows it. Reordering or
     * inserting constants changes what each number means.
     */
    enum class NavigateToType {
        SEE_THIS_PERSON_LINK_ON_CALL_HISTORY,
        OTHER_SCHEDULE_BUTTON,
        VIEW_FINANCIAL_ANALYSIS_LIST,
        TAP_NAVIGATE_TO_ECARD_URL_CREATE_BUTTON,
        ACTIVATE_FROM_RECEIVE_WELRERIO_VIRTUAL_CARD,
        SIGN_IN_BY_SMART_LOCK,
        TAP_RECEIVED_OWN_ECARD_MANY_TIMES_NOTIFICATION,
        TAP_MEMO_DONE
    }

    /**
     * For example, invoke(1) yields SEE_THIS_PERSON_LINK_ON_CALL_HISTORY and invoke(8) yields
     * TAP_MEMO_DONE. A kind of 0 or 9 throws IndexOutOfBoundsException from entries.
     */
    companion object {
        /** The event of the given kind: its place in [NavigateToType], counted from 1, as the callers number them. */
        operator fun invoke(kind: Int): ContactNavigationEvent = NavigateTo(NavigateToType.entries[kind - 1])
    }
}
