package com.welrerio.domain.entity

/**
 * 自分の仮想名刺が受信された時の通知のリクエスト引数
 */
class ReceivedOwnVirtualCardNotificationRequest(
    /**
     * 自分の仮想名刺の送信履歴のID
     */
    var outgoingHistoryId: String
) : NotificationRequestArgs()
