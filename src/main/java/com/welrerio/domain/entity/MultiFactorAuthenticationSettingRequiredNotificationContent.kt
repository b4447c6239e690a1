package com.welrerio.domain.entity

import java.util.Date

/**
 * 多要素認証の設定要求通知のコンテンツ
 */
class MultiFactorAuthenticationSettingRequiredNotificationContent(val effectiveFrom: Date) : NotificationContents()
