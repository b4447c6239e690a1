package com.welrerio.domain.entity.virtualcard

/**
 * 電子化受付時のレスポンス
 */
data class RequestDigitizationAccepted(val id: String)
