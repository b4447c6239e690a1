/*
 * Defines memo, tag and several unrelated tracking events, each with a fixed key and a property
 * map built once at construction. Every tracker accepts them through the base accepts. Nullable
 * arguments are handled in two ways: MiscSelection5 omits the entry, while MemoTagEvent1 and
 * MemoTapEvent4 send the text "null".
 */
package app.analytics.event

sealed class MemoTagEvent : TrackingEvent {
    override fun accepts(tracker: Tracker): Boolean = true

    class MemoTagEvent1(clipboardItemType: ClipboardItemType?) : MemoTagEvent() {
        override val key: String = "[app] Long Tap Clipboard Copy on Company Detail Header"
        /**
         * Kotlin's toString on a null receiver returns "null", so a missing type is still sent as
         * itemType = "null".
         */
        override val properties: Map<String, String> = mapOf("itemType" to clipboardItemType.toString())
    }

    class MemoTagEvent2 : MemoTagEvent() {
        override val key: String = "[app] Tap Create Memo on Person Detail"
        override val properties: Map<String, String> = mapOf("tab" to "Person Info")
    }

    class MiscSelection5(tagCount: Int?) : MemoTagEvent() {
        override val key: String = "[app] Tap Tagdone on Contactdetail"
        override val properties: Map<String, String> = mutableMapOf<String, String>().apply {
            // A null count leaves the map empty. A count of 4 gives tagCount = "4".
            tagCount?.let { put("tagCount", tagCount.toString()) }
        }
    }

    class MiscContact(selectedCount: Int) : MemoTagEvent() {
        override val key: String = "[app] Tap back on SelectCalendar"
        override val properties: Map<String, String> = mapOf("selectedCount" to selectedCount.toString())
    }

    class MemoTapEvent2(showTelvavia: Boolean) : MemoTagEvent() {
        override val key: String = "[app] Change phone call settings"
        override val properties: Map<String, String> = mapOf("ShowTelvaVia" to showTelvavia.toString())
    }

    class MemoTapEvent4(failureReason: EcardFailureReason?) : MemoTagEvent() {
        override val key: String = "[app] Fail Replying Ecard on Received Ecard Dialog"
        override val properties: Map<String, String> = mapOf("failureReason" to failureReason.toString())
    }
}
