/*
 * Takes three edit flags and by default copies each into property as a "true" or "false" string
 * under the flag's own name, giving a map of three entries.
 */
package app.analytics

/**
 * メッセージ編集の保存ボタンをタップした時のAnalytics
 */
internal data class TapSaveEditingMessageButton(
        val isMessageTextEdited: Boolean,
        val isMentionBizCardsEdited: Boolean,
        val isMentionContactDeleted: Boolean,
        override val key: String = "[app] Tap Save Editing Message Button",
        override val property: Map<String, String> = mapOf(
                "isMessageTextEdited" to isMessageTextEdited.toString(),
                "isMentionBizCardsEdited" to isMentionBizCardsEdited.toString(),
                "isMentionContactDeleted" to isMentionContactDeleted.toString()
        ),
) : AnalyticsEvent {
    /**
     * The category is VIEW, and passing property explicitly replaces the default map, so the flags
     * are then not added.
     */
    override fun `category`(): EventType = EventType.VIEW

}
