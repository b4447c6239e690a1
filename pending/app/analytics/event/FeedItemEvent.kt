package app.analytics.event

/**
 * フィードの項目タップ・設定保存・決算画面などのイベント
 */
sealed class FeedItemEvent(
    event: EventWithProperties
) : TrackingEvent by event {

    /**
     * フィードの項目タップ
     * @param index 項目の位置
     * @param desIds フィードID
     * @param feedid 記事ID
     * @param capture 項目の種別
     */
    class FeedItemTap(index: Int,
                      desIds: String?,
                      feedid: String?,
                      capture: CaptureSideType): FeedItemEvent(
        event = EventWithProperties(
            "[app] Tap Feed Item on Feed",
            mutableMapOf(
                "itemType" to capture.toString(),
                "index" to index.toString()
            ).apply {
                /**
                 * desIds is sent under "feedId" and feedid under "articleId". A null id leaves its
                 * key out instead of sending an empty value. For example, index 0, a non-null
                 * desIds and a null feedid give itemType, index "0" and feedId, with no articleId.
                 */
                desIds?.let {
                    put("feedId", it)
                }
                /**
                 * When both ids are null, only itemType and index remain.
                 */
                feedid?.let {
                    put("articleId", it)
                }
            }
        )
    )

    /**
     * 発信設定の保存、または名刺候補の同じ人物を表示しない操作
     * @param settingType 3 のときプレフィックス設定の種別、それ以外は名刺候補のID
     * @param desId 3: 発信設定の保存、それ以外: 同じ人物を表示しない
     */
    class RemindSettingSave(settingType: String, desId: Int): FeedItemEvent(
            event = EventWithProperties(
                    if (desId == 3) ("[app] Tap Save Button on Outgoing Call Setting") else ("[app] Never Display The Same Person on Suggested TelvaVia List"),
                    mapOf((if (desId == 3) ("prefixSettingType") else ("SuggestedTelvaViaId")) to settingType)
        )
    )

    /**
     * 決算画面のタブ切り替え時
     * @param financeAndPerformanceExists: 決算が存在するか
     * @param analysisReportExists:　アナリストレポートが存在するか
     */
    class F2LSwitchTab(
        financeAndPersonTab: FinanceTab,
        companySOC: InformationSource,
        financeAndPerformanceExists: Boolean,
        analysisReportExists: Boolean
    ): FeedItemEvent (
        event = EventWithProperties(
            "[app] Switch Tab on Finance and Performance View",
            mapOf(
                "Tab" to financeAndPersonTab.value,
                "InformationSource" to companySOC.value,
                "ExistsFinanceAndPerformance" to financeAndPerformanceExists.toString(),
                "ExistsAnalysisReport" to analysisReportExists.toString()
            )
        )
    )

    /**
     * 人物詳細のメモタップ（人物情報タブ）
     */
    class PersonDetail: FeedItemEvent(
        event = EventWithProperties(
            "[app] Tap Memo on Person Detail",
            mapOf("tab" to "Person Info")
        )
    )
}
