/*
 * Defines tracking events that carry only a fixed name and no parameters. Each member is a
 * singleton data object holding one KeyedEvent built from its string. The sealed parent implements
 * TrackingEvent by forwarding accepts, key and properties to that wrapped event, so a Tracker sees
 * exactly what the KeyedEvent reports.
 */
package app.analytics.event

sealed class ActionEvent : TrackingEvent {
    data object TapMapTextOnTelvaViaDetail : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        /**
         * KEY is read by keyedEvent above its own declaration. This works because const values are
         * inlined at compile time; a plain val declared here would still be null when keyedEvent
         * is initialized.
         */
        private const val KEY: String = "[app] Tap Map Text on TelvaVia Detail"
    }

    data object TapSelectFacePhotoFromPhotoLibraryOnCreateEcardUrl : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Select Face Photo From Photo Library on Ecard URL Creation"
    }

    data object TapContactMiteTraAlert : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String = "[app] Tap Financial Analysis Notification"
    }

    data object TappedLogoutButtonInPassCodeLockAuthentication : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Clicked logout button on passcode lock authentication"
    }

    data object WaitingVcardRegistration : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String = "[app] View Ecard Waiting Registration"
    }

    data object InviteDialogOpened : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String = "[app] Open InviteDialog"
    }

    data object TapEditSnsOnPersonDetail : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String = "[app] Tap Edit SNS on Person Detail"
    }

    data object OnHrNewsDetail : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Tap TelvaVia Image on HR News Detail"
    }

    data object AmountTapCancelButtonOnContactEditAl5OverwriteOnContactOtherSchedule : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Tap Cancel Button on Overwrite Alert on ContactOtherSchedule"
    }

    data object TapTextInfoShareOnCompanyDetailShareMenuOfCompanyDb : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Tap Text Info Share on Company Share Menu"
    }

    data object AmountTapShowMoreCompaniesOnMydataResultOfTelvaViaSimpleSearch : ActionEvent() {
        override val keyedEvent = KeyedEvent(KEY)

        private const val KEY: String =
            "[app] Tap TabShowMoreCompanies on MyData Result of TelvaViaSimpleSearch"
    }

    /**
     * Every subtype must supply this, and the three TrackingEvent members below read nothing else.
     */
    abstract val keyedEvent: KeyedEvent

    /**
     * Whether a tracker takes this event is decided entirely by the wrapped KeyedEvent.
     */
    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties
}
