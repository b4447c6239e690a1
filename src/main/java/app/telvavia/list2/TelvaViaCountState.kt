/*
 * Count display is either hidden or shown with a capped label.
 */
package app.telvavia.list2

/**
 * 名刺リストのカウント表示状態
 */
sealed interface TelvaViaCountState {
    object CountHidden : TelvaViaCountState

    data class CountShown(
        val rawCount: Int,
    ) : TelvaViaCountState {
        /**
         * For example, rawCount 150 gives "99+" and rawCount 99 gives "99".
         */
        val count = if (rawCount > 99) "99+" else rawCount.toString()
    }
}
