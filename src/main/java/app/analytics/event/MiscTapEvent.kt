/*
 * Maps each miscellaneous tap kind to a fixed tracking key that is sent with no properties and
 * accepted by every tracker. The companion turns a number counted from 1 into a MiscTap, using the
 * declaration order of TapType.
 */
package app.analytics.event

sealed class MiscTapEvent : TrackingEvent {
    abstract override val properties: Map<String, String>
    class MiscTap(type: TapType) : MiscTapEvent() {
        // There is no else branch, so each new TapType constant needs a key here before the code
        // compiles.
        override val key: String = when (type) {
            TapType.NOT_SUPPORT_BROWSER -> "[app] Tap Support Page Icon"
            TapType.TWITTER_ICON -> "[app] Tap Twitter icon on Person Detail"
            TapType.ROUTE -> "[app] Activate from Firebase Dynamic Links on Unknown Route"
            TapType.SMART_ENTRY_RESUME_MODAL_SHOWN -> "[app] Show Smart Entry Resume Dialog"
            TapType.MESSAGE -> "[app] Tap Message on Mycontact"
            TapType.ONLINE_TELVAVIA_BUTTON -> "[app] Tap Online telvavia exchange history"
            TapType.TAP_CANCEL_DOWNLOAD_CONTACT_ATTACHMENT -> "[app] Cancel Download Contact Attachment"
        }
        override val properties: Map<String, String> get() = emptyMap()
        override fun accepts(tracker: Tracker): Boolean = true
    }

    enum class TapType {
        NOT_SUPPORT_BROWSER,
        TWITTER_ICON,
        ROUTE,
        SMART_ENTRY_RESUME_MODAL_SHOWN,
        MESSAGE,
        ONLINE_TELVAVIA_BUTTON,
        TAP_CANCEL_DOWNLOAD_CONTACT_ATTACHMENT
    }

    /**
     * For example, invoke(3) picks ROUTE, whose key is the unknown-route activation. A kind of 0,
     * or any number above 7, throws IndexOutOfBoundsException.
     */
    companion object {
        /** The event of the given kind: its place in [TapType], counted from 1, as the callers number them. */
        operator fun invoke(kind: Int): MiscTapEvent = MiscTap(TapType.entries[kind - 1])
    }
}
