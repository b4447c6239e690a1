/*
 * Events for company search counts, feed feature-button taps, call and prefix-dialog number taps
 * and WhatsApp icon taps. Each subclass gives EventWithProperties a fixed key and a string map,
 * and TrackingEvent is delegated to it. CallNumberType is sent through its toString().
 */
package app.analytics.event

/**
 * 機能への遷移・発信操作などのイベント
 */
sealed class RoutingFeedEvent(
    event: EventWithProperties
) : TrackingEvent by event {

    /**
     * CompanyDBの会社タブの結果数
     * @param companySearchResultCount 結果数
     */
    class CompanySearchTab(companySearchResultCount: Int): RoutingFeedEvent(
        event = EventWithProperties(
            "[app] Complete Company Search on TelvaViaSimpleSearch of CompanyDB",
            buildMap {
                /**
                 * The count is sent as decimal text, so 0 results becomes "0" rather than the
                 * property being left out.
                 */
                put("companySearchResultCount", companySearchResultCount.toString())
            }
        )
    )

    /**
     * Feedのプロモーションの機能ボタンタップのイベント
     */
    class FeedPromotionFeatureTapButton(
        promotionId: String,
        ablid: String?,
        algorithm: String
    ): RoutingFeedEvent(
        event = EventWithProperties(
            "[app] Tap Routing Feature Button on Feed",
            mutableMapOf(
                "PromotionId" to promotionId,
                "Algorithm" to algorithm
            ).apply {
                // ABTestingId is added only for a non-null ablid. The map shape matches
                // LookFeatureEvent.Feed, and only the event key differs.
                ablid?.let {
                    put("ABTestingId",it)
                }
            }
        )
    )

    /**
     * PersonDetailのCall操作が関連するもの
     */
    class CallPersonDetailTapButton(callNumberType: CallNumberType): RoutingFeedEvent(
            event = EventWithProperties(
                    "[app] Tap Call Button on Person Detail Header",
                    mapOf("callNumberType" to callNumberType.toString())
            )
    )

    /**
     * ユーザー一覧でのプレフィックス確認ダイアログの番号タップのイベント。
     * prefix : 番号のprefixの有無。
     * callNumberType : 番号の種類。
     */
    class ReminderNumberCheck(prefix: Boolean, callNumberType: CallNumberType): RoutingFeedEvent(
            event = EventWithProperties(
                    "[app] Tap Prefix Confirm Dialog Number on User List",
                    mapOf("isPrefix" to prefix.toString(), "callNumberType" to callNumberType.toString())
            )
        )

    /**
     * 人物詳細のWhatsAppアイコンタップ（人物情報タブ）
     */
    class ContactsListSelect: RoutingFeedEvent(
            event = EventWithProperties(
                    "[app] Tap WhatsApp Icon on Person Detail",
                    mapOf("tab" to "Person Info")
            )
    )

}
