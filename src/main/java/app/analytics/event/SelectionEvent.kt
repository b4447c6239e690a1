package app.analytics.event

import analytics.AttendanceTrackingType

/**
 * 選択扱いのもの
 */
sealed class SelectionEvent(
    event: EventWithProperties
) : TrackingEvent by event {

    /**
     * 外部の参加者を検索する。
     * @param selectedCount 訪問先の種別。
     * @param isCompanySelected 社外参加者の企業が選択されているかどうか。
     * @param isTelvaViaSelected 社外参加者の名刺が選択されているかどうか。
     */
    class SelectObvaTecSearch(
        selectedCount: AttendanceTrackingType,
        isCompanySelected: Boolean,
        isTelvaViaSelected: Boolean
    ): SelectionEvent(
        event = EventWithProperties(
            "[app] Search TelvaVia on External Attendee Select View",
            mapOf(
                "visitContactType" to selectedCount.toString(),
                "isCompanySelected" to isCompanySelected.toString(),
                "isTelvaViaSelected" to isTelvaViaSelected.toString(),
            )
        )
    )

    /**
     * 人物詳細を開く。
     * @param from 遷移元
     */
    class OpenPersonDetail(from: PersonDetailSource?): SelectionEvent(
        event = EventWithProperties(
            "[app] Opened Person Detail",
            if (from != null) mapOf("from" to from.value) else emptyMap()
        )
    )

    /**
     * アップロードする名刺画像の選択
     * @param telvaViaImageSelectedCount 名刺のファイル数
     */
    class ValidateImageFileAllow(
        telvaViaImageSelectedCount: Int
    ): SelectionEvent(
        event =  EventWithProperties(
            "[app] Select Upload TelvaVia Images",
            mapOf("telvaViaImageSelectedCount" to telvaViaImageSelectedCount.toString())
        )
    )

    /**
     * 企業ニュースの「人の異動」タップ
     * @param hrChangeType ニュースの情報源
     * @param appDynamics　2: ニュース一覧、それ以外: ニュースセクション
     */
    class HRChangeInNewsList(hrChangeType: String, appDynamics: Int): SelectionEvent (
        event = EventWithProperties(
            if (appDynamics == 2) {
                "[app] Tap HR Changes on Company News List"
            } else {
                "[app] Tap HR Changes on Company News Section"
            },
            mapOf("newsSource" to hrChangeType)
        )
    )
}
