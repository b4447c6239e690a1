package com.welrerio.domain.entity

/**
 * 自分の仮想名刺が多くの人に受信された時の通知文言
 */
class ReceivedOwnVirtualCardManyTimesNotificationContent(
    /**
     * 期間
     */
    val term: Int,
    /**
     * 仮想名刺の受信件数
     */
    val receivedCount: Int
) : NotificationContents()
