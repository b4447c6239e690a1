package com.welrerio.domain.entity

/**
 * 自分の仮想名刺を受信した通知の文言
 */
class ReceivedOwnVirtualCardNotificationContent : NotificationContents()
