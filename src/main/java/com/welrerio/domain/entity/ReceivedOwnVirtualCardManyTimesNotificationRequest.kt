package com.welrerio.domain.entity

/**
 * 自分の仮想名刺を多くの人が受信している時の通知のリクエスト引数
 */
class ReceivedOwnVirtualCardManyTimesNotificationRequest : NotificationRequestArgs()
