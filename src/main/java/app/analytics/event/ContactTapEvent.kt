package app.analytics.event

sealed class ContactTapEvent : TrackingEvent {
    /**
     * Declared nullable here, but GaldaRiaEvent narrows it and returns a non-null map.
     */
    abstract override val properties: Map<String, String>
    class GaldaRiaEvent(tapType: GaldaRiaEvent2Type) : ContactTapEvent() {
        // The when covers every GaldaRiaEvent2Type with no else branch, so a new constant must
        // be mapped here before the code compiles.
        override val key: String = when (tapType) {
            GaldaRiaEvent2Type.BIZ_CARD_LIST_TAP5 -> "[app] Tap Contact on Company Contact List"
            GaldaRiaEvent2Type.TAP_SHARE_BUTTON -> "[app] Tap Share Button on Company Detail Header of Company DB"
            GaldaRiaEvent2Type.SELECT_DENY_ON_CAMERA_PERMISSION_DIALOG -> "[app] Select Deny on Camera Permission Dialog"
            GaldaRiaEvent2Type.TAP_MESSAGE_SHARE -> "[app] Tap Message Share on Internal News Detail"
            GaldaRiaEvent2Type.SET_ECARD_LANGUAGE -> "[app] Set Ecard Language"
            GaldaRiaEvent2Type.TAP_CONTACT_BUTTON -> "[app] Tap Contact Button on Person Detail Header"
            GaldaRiaEvent2Type.TAP_VCARD_SHARE -> "[app] Tap vCard Share on Person Share Menu"
            // This key ends with a space, and the reported event name includes that space exactly.
            GaldaRiaEvent2Type.VIEW_SMART_ENTRY_ECARD_REGISTRATION_WITHOUT_SUGGESTION -> "[app] View Smart Entry Ecard Registration Without Suggestion "
            GaldaRiaEvent2Type.VIEW_BIZ_CARD_DETAIL_FOR_ECARD -> "[app] View TelvaVia Detail For Ecard"
            GaldaRiaEvent2Type.TAP_RESULT -> "[app] Tap Card on Advanced Searchresult"
        }
        // No properties are sent for any of these types. The result is an empty map rather than
        // null.
        override val properties: Map<String, String> get() = emptyMap()
        override fun accepts(tracker: Tracker): Boolean = true
    }

    enum class GaldaRiaEvent2Type {
        BIZ_CARD_LIST_TAP5,
        TAP_SHARE_BUTTON,
        SELECT_DENY_ON_CAMERA_PERMISSION_DIALOG,
        TAP_MESSAGE_SHARE,
        SET_ECARD_LANGUAGE,
        TAP_CONTACT_BUTTON,
        TAP_VCARD_SHARE,
        VIEW_SMART_ENTRY_ECARD_REGISTRATION_WITHOUT_SUGGESTION,
        VIEW_BIZ_CARD_DETAIL_FOR_ECARD,
        TAP_RESULT
    }

    companion object {
        /** The tap on a card of the advanced search result. */
        operator fun invoke(): ContactTapEvent = GaldaRiaEvent(GaldaRiaEvent2Type.TAP_RESULT)

        /** The tap of the given kind: its place in [GaldaRiaEvent2Type], counted from 1, as the callers number them. */
        operator fun invoke(kind: Int): ContactTapEvent = GaldaRiaEvent(GaldaRiaEvent2Type.entries[kind - 1])
    }
}
