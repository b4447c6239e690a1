package com.welrerio.domain.entity

import java.util.Date

/**
 * 取引リスクのある登録先企業が見つかった通知
 */
class FoundTradingRiskNotification(

        /** 通知のID */
        id: String,

        /** 通知の日時 */
        notifiedDateTime: Date?,

        /** 通知が既読か */
        isRead: Boolean,

        /** 通知の中身 */
        val content: FoundTradingRiskNotificationContent,

        /** 通知の内容を取得するのに必要な情報 */
        val requestArgs: FoundTradingRiskNotificationRequest

) : NotificationBody(id, notifiedDateTime, isRead)
