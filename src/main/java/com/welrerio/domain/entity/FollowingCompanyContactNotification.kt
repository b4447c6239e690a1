/*
 * A notification body that passes its id, nullable date and read flag to NotificationBody.
 */
package com.welrerio.domain.entity

import java.util.Date

/**
 * It adds the displayed content and the arguments needed to fetch that content.
 */
class FollowingCompanyContactNotification(
        /** 通知のID */
        id: String,

        /** 通知の日時 */
        notifiedDateTime: Date?,

        /** 通知が既読か */
        isRead: Boolean,

        /** 通知の内容 */
        val content: FollowingCompanyContactNotificationContent,

        /** 通知の内容を取得するのに必要な情報 */
        val requestArgs: FollowingCompanyContactNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
