package com.welrerio.domain.entity

/**
 * 決済アカウント情報
 */
data class PaymentAccount(
    /**
     * 加入済みフラグ
     */
    val isSubscribed: Boolean
)
