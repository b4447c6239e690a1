package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * 社外参加者選択・企業DB・機能詳細などのイベント
 */
sealed class LookFeatureEvent(
    event: EventWithProperties
) : TrackingEvent by event {

    /**
     * 社外参加者選択画面の次へボタンタップ
     * @param searchState 訪問先の種別
     * @param selectionCount 選択数
     */
    class VisitSelectObvaTecViewController(searchState: ObvaTecSearchState, selectionCount: Int): LookFeatureEvent(
            event = EventWithProperties(
                "[app] Tap Next Button on External Attendee Select View",
                mapOf(
                    "visitContactType" to searchState.toString(),
                    "selectedCount" to selectionCount.toString()
                )
        )
    )

    /**
     * 企業DBの企業詳細ヘッダーの地図ボタンタップ
     */
    class CompanyDBMap(welrerioOrganizationCode: WelrerioOrganizationCode): LookFeatureEvent(
            event = EventWithProperties(
                       "[app] Tap Map Button on Company Detail Header of Company DB",
                       mapOf("welrerioOrganizationCode" to welrerioOrganizationCode.value)
                    )
    )

    /**
     * Feedの機能詳細ボタンタップ
     */
    class Feed(
        promotionId: String,
        alg: String?,
        algorithm: String
    ): LookFeatureEvent(
        event = EventWithProperties(
            "[app] Tap Look Feature Detail Button on Feed",
            mutableMapOf(
                "PromotionId" to promotionId,
                "Algorithm" to algorithm
            ).apply {
                /**
                 * A null alg omits "ABTestingId". A present one adds a third entry, e.g.
                 * PromotionId, Algorithm and ABTestingId.
                 */
                alg?.let {
                    put("ABTestingId", it)
                }
            }
        )
    )

    /**
     * 人物詳細の名刺タップ（自分の名刺タブ）
     */
    class OwnCardView: LookFeatureEvent(
        event = EventWithProperties(
            "[app] Tap TelvaVia on Person Detail",
            mapOf("tab" to "Own TelvaVia")
        )
    )

}
