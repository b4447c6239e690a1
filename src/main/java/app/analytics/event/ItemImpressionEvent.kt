/*
 * Tracking events that carry parameters, built as ParameterizedEvent values from fixed keys plus
 * string maps. The parent forwards the TrackingEvent members to the wrapped event. The data
 * classes derive their map from constructor values, while the two data objects send constant maps.
 */
package app.analytics.event

internal sealed class ItemImpressionEvent : TrackingEvent {
    data class FeedItemOnFeed(
        val index: Int,
        val feedId: String?,
        val articleId: String?,
        val itemType: CaptureSideType,
    ) : ItemImpressionEvent() {
        override val keyedEvent: ParameterizedEvent =
            ParameterizedEvent(
                key = KEY,
                map = listOfNotNull(
                    "itemType" to itemType.toString(),
                    "index" to "$index",
                    feedId?.let { "feedId" to it },
                    articleId?.let { "articleId" to it },
                ).toMap()
            )

        companion object {
            private const val KEY: String = "[app] Impression Feed Item on Feed"
        }
    }

    data class OnUserDetailHeaderCopy(
        private val type: ClipboardItemType3,
    ) : ItemImpressionEvent() {
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("itemType" to type.toString()),
        )

        companion object {
            private const val KEY: String = "[app] Long Tap Clipboard Copy on User Detail Header"
        }
    }

    data object OnScreenLock : ItemImpressionEvent() {
        private const val KEY: String = "[app] Unlock on ScreenLock"

        /**
         * authenticationType is always the literal pinCode; nothing varies between uses of this
         * object.
         */
        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("authenticationType" to "pinCode"),
        )
    }

    abstract val keyedEvent: ParameterizedEvent

    override fun accepts(tracker: Tracker): Boolean {
        return keyedEvent.accepts(tracker)
    }

    override val key: String
        get() = keyedEvent.key

    override val properties: Map<String, String>
        get() = keyedEvent.properties

    data object OnEmailText : ItemImpressionEvent() {
        private const val KEY: String = "[app] Tap Mail Text on Person Detail"

        override val keyedEvent = ParameterizedEvent(
            KEY,
            mapOf("tab" to "Own TelvaVia"),
        )
    }

}
