package com.welrerio.domain.entity

/**
 * つながり発表お知らせ詳細ページへ遷移するための引数
 *
 * @property contactId アクションログAPIで参照するID
 */
class LorbeRaNotificationRequest(
    var contactId : String
) : NotificationRequestArgs()
