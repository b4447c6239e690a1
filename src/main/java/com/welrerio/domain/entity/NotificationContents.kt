package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 通知コンテンツ
 */
sealed class NotificationContents : Serializable
