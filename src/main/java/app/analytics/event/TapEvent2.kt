/*
 * Parameterless tracking events, each a singleton wrapping one KeyedEvent built from a fixed
 * string, with the parent forwarding accepts, key and properties to it. Besides direct use of the
 * objects, the companion lets callers obtain an event from a numeric kind. It resolves only one
 * kind and rejects any other number.
 */
package app.analytics.event

internal sealed class TapEvent2 : TrackingEvent {
    data object TapIssueUrlOnCreateEcardUrl : TapEvent2() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        /**
         * This constant is private, so outside code can reach the name only through key.
         */
        private const val KEY: String = "[app] Tap Issue URL on Ecard URL Creation"
    }

    data object FailedConnectCallOnWelrerioCallByWelrerio : TapEvent2() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        private const val KEY: String = "[app] Failed Connect Call on Welrerio Call By Welrerio"
    }

    data object FailedConnectCallOnWelrerioCallByTwilio : TapEvent2() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        private const val KEY: String = "[app] Failed Connect Call on Welrerio Call By Twilio"
    }

    abstract val keyedEvent: KeyedEvent

    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties

    data object SnapQRCode : TapEvent2() {
        /**
         * From here on the strings are passed inline; only TapMailTextOnPersonDetail below exposes
         * its key as a public constant.
         */
        override val keyedEvent = KeyedEvent("[app] Shot QR Code on SnapQR")
    }

    data object TapContactEditAlertOverwriteCancelButton : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Cancel Button on Overwrite Alert on ContactEdit")
    }

    data object TapPersonDetailEditButton : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Edit on Person Detail")
    }

    data object DigitizationFailure : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Digitization Failure Notification")
    }

    data object TextInfoShareOnCompanyDetailShareMenuOfCompanyDb : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Text Info Share on Company Detail Share Menu of Company DB")
    }

    data object TapMessageShareOnCompetitorNewsDetail : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Message Share on Competitor News Detail")
    }

    data object ChangedPassCode : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Changed passcode")
    }

    data object ImportContactListFromDeviceInUserInvitation : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Import user contact list from the device in user invitation")
    }

    data object ViewEcardUrlCode : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] View Ecard URL Creation")
    }

    data object TapMailTextOnPersonDetail : TapEvent2() {
        override val keyedEvent = KeyedEvent(KEY)

        /**
         * This KEY is public, unlike the private KEY constants above, so it can be read as
         * TapEvent2.TapMailTextOnPersonDetail.KEY.
         */
        const val KEY: String = "[app] Tap Mail Text on TelvaVia Detail"
    }

    /** The virtual card screen's tab of the user's own card (kind 10 of the virtual card screen's taps). */
    data object TapSendMyVirtualCardTab : TapEvent2() {
        override val keyedEvent = KeyedEvent("[app] Tap Send My Ecard Tab on Ecard")
    }

    companion object {
        /** The event of the kind the virtual card screen numbers it by. */
        operator fun invoke(kind: Int): TapEvent2 = when (kind) {
            // A sealed class cannot be constructed directly, so a call written as TapEvent2(10)
            // resolves to this invoke and yields TapSendMyVirtualCardTab. TapEvent2(3), or any
            // other kind, throws IllegalArgumentException with a message that names the kind.
            10 -> TapSendMyVirtualCardTab
            else -> throw IllegalArgumentException("no tap event of kind $kind")
        }
    }
}
