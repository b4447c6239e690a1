package app.analytics.event

import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * 人物詳細・企業詳細・通知設定などの画面操作のイベント
 */
sealed class MultiActionEvent(
    event: EventWithProperties
): TrackingEvent by event {

    /**
     * 人物詳細のメモタップ（自分の名刺タブ）
     */
    class PersonDetail: MultiActionEvent(
            event = EventWithProperties(
                    "[app] Tap Memo on Person Detail",
                    mapOf("tab" to "Own TelvaVia")
            )
    )

    /**
     * 企業DBの企業詳細の住所タップ
     */
    class CompanyDetail(welrerioOrganizationCode: WelrerioOrganizationCode): MultiActionEvent(
            event = EventWithProperties(
                    "[app] Tap Address on Company Detail Info Section of Company DB",
                    mutableMapOf<String, String>().apply {
                        /**
                         * The property name matches LookFeatureEvent.CompanyDBMap, so both company
                         * DB events can be grouped by the same key, and renaming it here splits
                         * them. Every MultiActionEvent takes key and properties from the
                         * EventWithProperties passed to the superclass. For example, PersonDetail
                         * here and FeedItemEvent.PersonDetail share one key and differ only by
                         * "tab".
                         */
                        put("welrerioOrganizationCode", welrerioOrganizationCode.value)
                    }
            )
    )

    /**
     * 画面表示
     * @param financeAndPerformanceExists: 決算が存在するか
     * @param analysisReportExists:　アナリストレポートが存在するか
     */
    class F2LOpen(companySOC: InformationSource,
                  financeAndPerformanceExists: Boolean,
                  analysisReportExists: Boolean
    ): MultiActionEvent(
            event = EventWithProperties(
                    "[app] Opened Finance and Performance View",
                    mapOf(
                            "InformationSource" to companySOC.value,
                            "ExistsFinanceAndPerformance" to financeAndPerformanceExists.toString(),
                            "ExistsAnalysisReport" to analysisReportExists.toString()
                    )
            )
    )

    /**
     * 通知設定を離脱する。
     *
     * @param isNewsFeedEnabled ニューフィードの通知有効無効
     * @param isDigitizeEnabled スキャン通知の成功の有効無効
     * @param isDigitizeFailureEnabled スキャン通知の失敗の有効無効
     * @param isMessageEnabled メッセージ通知の有効無効
     * @param isReminderEnabled リマインドスケジュール通知の有効無効
     * @param isTelvaViaViewEnabled 内勤対応通知の有効無効
     * @param isEnabledAnyNotification プッシュ通知の設定の有効無効
     * @param isEcardSetUpSuggestionNotificationEnabled eCard設定提案通知の有効無効
     * @param isReceivedOwnEcardNotificationEnabled eCard受信通知の有効無効
     * @param isRepliedEcardNotificationEnabled eCard送信通知の有効無効
     * @param isEcardSecurityNotificationEnabled eCardセキュリティ通知の有効無効
     * @param isFoundTradingRiskNotificationEnabled 取引リスク検知通知の有効無効
     * @param isMissedCallByTwilioNotificationEnabled Twilio不在着信通知の有効無効
     * @param isFolloweeRegisteredContactNotificationEnabled 登録通知の有効無効
     * @param isMelviLixRelatedContactNotificationEnabled フォローしている企業の人物の変更通知の有効無効
     * @param isXenoFlashUpdateNotificationEnabled Xeno Flash通知の有効無効
     * @param isSuggestedTelvaViaExistsNotificationEnabled カード配信通知の有効無効
     * @param isResignationNotificationEnabled 退職通知の有効無効
     */
    class LeaveNotificationSettings(
        isNewsFeedEnabled: Boolean,
        isDigitizeEnabled: Boolean,
        isDigitizeFailureEnabled: Boolean,
        isMessageEnabled: Boolean,
        isReminderEnabled: Boolean,
        isTelvaViaViewEnabled: Boolean,
        isEnabledAnyNotification: Boolean,
        isEcardSetUpSuggestionNotificationEnabled: Boolean,
        isReceivedOwnEcardNotificationEnabled: Boolean,
        isRepliedEcardNotificationEnabled: Boolean,
        isEcardSecurityNotificationEnabled: Boolean,
        isFoundTradingRiskNotificationEnabled: Boolean,
        isMissedCallByTwilioNotificationEnabled: Boolean,
        isFolloweeRegisteredContactNotificationEnabled: Boolean,
        isMelviLixRelatedContactNotificationEnabled: Boolean,
        isXenoFlashUpdateNotificationEnabled: Boolean,
        isSuggestedTelvaViaExistsNotificationEnabled: Boolean,
        isResignationNotificationEnabled: Boolean,
    ): MultiActionEvent(
        event = EventWithProperties(
            "[app] Leave from Notification Settings",
            mapOf(
                "isNewsFeedEnabled" to isNewsFeedEnabled.toString(),
                "isDigitizeEnabled" to isDigitizeEnabled.toString(),
                "isDigitizeFailureEnabled" to isDigitizeFailureEnabled.toString(),
                "isMessageEnabled" to isMessageEnabled.toString(),
                "isReminderEnabled" to isReminderEnabled.toString(),
                "isTelvaViaViewEnabled" to isTelvaViaViewEnabled.toString(),
                "isEnabledAnyNotification" to isEnabledAnyNotification.toString(),
                "isEcardSetUpSuggestionNotificationEnabled" to isEcardSetUpSuggestionNotificationEnabled.toString(),
                "isReceivedOwnEcardNotificationEnabled" to isReceivedOwnEcardNotificationEnabled.toString(),
                "isRepliedEcardNotificationEnabled" to isRepliedEcardNotificationEnabled.toString(),
                "isEcardSecurityNotificationEnabled" to isEcardSecurityNotificationEnabled.toString(),
                "isFoundTradingRiskNotificationEnabled" to isFoundTradingRiskNotificationEnabled.toString(),
                "isMissedCallByTwilioNotificationEnabled" to isMissedCallByTwilioNotificationEnabled.toString(),
                "isFolloweeRegisteredContactNotificationEnabled" to isFolloweeRegisteredContactNotificationEnabled.toString(),
                "isMelviLixRelatedContactNotificationEnabled" to isMelviLixRelatedContactNotificationEnabled.toString(),
                "isXenoFlashUpdateNotificationEnabled" to isXenoFlashUpdateNotificationEnabled.toString(),
                "isSuggestedTelvaViaExistsNotificationEnabled" to isSuggestedTelvaViaExistsNotificationEnabled.toString(),
                "isResignationNotificationEnabled" to isResignationNotificationEnabled.toString()
            )
        )
    )

    /**
     * 削除ボタンタップ時
     * @param suggestedTelvaViaId 名刺カードのid
     */
    class DeleteSuggestedTelvaVia(
        suggestedTelvaViaId: String
    ) : MultiActionEvent(
        event =  EventWithProperties(
            "[app] Delete Suggested TelvaVia on Suggested TelvaVia List",
            mapOf("SuggestedTelvaViaId" to suggestedTelvaViaId)
        )
    )

    /**
     * スキャナーでのスキャン完了時
     * @param scannedCardsNumber Scanされたカード枚数
     */
    class FinishSacningCardsByScanner(
        scannedCardsNumber: Int
    ): MultiActionEvent(
        event =  EventWithProperties(
            "[app] Did Finish Scanning Cards by Scanner",
            mapOf("Number of Scanned Cards" to scannedCardsNumber.toString())
        )
    )
}
