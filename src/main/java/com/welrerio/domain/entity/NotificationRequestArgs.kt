package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 通知リクエスト引数
 */
sealed class NotificationRequestArgs : Serializable
