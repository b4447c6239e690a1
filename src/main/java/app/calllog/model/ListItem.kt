/*
 * Items for the call-history list: history rows, dividers, a loading row, an empty row and
 * sub-headers, with hand-written equality on the two classes that hold data.
 */
package app.calllog.model

/**
 * 履歴一覧に表示するためのアイテム
 */
sealed class ListItem{

    class CallHistoryItem(val callHistory: CallHistory, val isDividerTopVisible: Boolean): ListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallHistoryItem) return false
            // CallHistory subclasses do not override equals, so two items match only when they
            // hold the same CallHistory instance and the same divider flag.
            if (callHistory != other.callHistory) return false
            if (isDividerTopVisible != other.isDividerTopVisible) return false
            return true
        }

        override fun hashCode(): Int {
            var result = callHistory.hashCode()
            // Example: a callHistory hash of 10 with a true flag gives 31 * 10 + 1231 = 1541.
            result = 31 * result + isDividerTopVisible.hashCode()
            return result
        }

        override fun toString(): String {
            return "CallHistoryItem(callHistory=" + callHistory + ", isDividerTopVisible=" + isDividerTopVisible + ")"
        }
    }

    object DividerItem : ListItem()

    object LoadingItem : ListItem()

    object EmptyItem : ListItem()

    class SubHeaderItem(val displayText: String): ListItem() {
        /**
         * Mirrors displayText. Equality and hash use displayText alone.
         */
        val stickyTitle: String = displayText

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubHeaderItem) return false
            if (displayText != other.displayText) return false
            return true
        }

        override fun hashCode(): Int {
            return displayText.hashCode()
        }

        override fun toString(): String {
            return "SubHeaderItem(displayText=" + displayText + ")"
        }
    }
}
