/*
 * Parameterless tracking events, one singleton per fixed event name. Each wraps a KeyedEvent, and
 * the parent forwards accepts, key and properties to it.
 */
package app.analytics.event

internal sealed class FeedTapEvent : TrackingEvent {
    data object TapMoreOnFeedItem : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        /**
         * KEY is public on the object, so the name can be read as
         * FeedTapEvent.TapMoreOnFeedItem.KEY as well as through key.
         */
        const val KEY: String = "[app] Tap More Button on FeedItem on FeedList"
    }

    data object OnPrelogincompletefirstsignin : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        /**
         * This is the only key in the file with the [prelogin] prefix instead of [app]. The prefix
         * is part of the string the tracker receives.
         */
        const val KEY: String =
            "[prelogin] Complete First Signin"
    }

    data object OnContactComment : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String = "[app] Tap Mentioned User on Contact Comment"
    }

    data object TapHomeOnTabbar : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String = "[app] Tap Home on Tabbar"
    }

    data object ActivateFromFeedListLink : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String = "[app] Activate from Feed List Link"
    }

    data object TapCancelButtonOnCompanyDetailUnfollowAlertOfCompanyDb : FeedTapEvent() {
        override val keyedEvent = KeyedEvent(
            KEY
        )

        const val KEY: String =
            "[app] Tap Cancel Button on Company Detail Unfollow Alert of Company DB"
    }

    abstract val keyedEvent: KeyedEvent

    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties
}
