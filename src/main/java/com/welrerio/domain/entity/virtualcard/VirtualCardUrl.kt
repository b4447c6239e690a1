/*
 * Holds a sent card's URL and receive counts read from JSON keys, and turns the nullable limit and
 * expiry into explicit limited or unlimited values each time they are read.
 */
package com.welrerio.domain.entity.virtualcard

import com.squareup.moshi.Json
import expiration.CountLimit
import expiration.ExpirationDate
import java.util.Date

/** 送信名刺データ */
class VirtualCardUrl(
    /** URLデータ */
    @Json(name = "ecardUrl") val virtualCardUrl: String,
    /** 受け取り数 */
    val receivedCount: Int,
    /** 受け取り上限数(null=上限無し) */
    @Json(name = "maxReceivingCount")
    private val _maxReceivingCount: Int?,
    /** 有効期限(nullable=有効期限無し) */
    @Json(name = "expirationDateTime")
    private val _expirationDateTime: Date?
) {
    /** 有効期限(nullable=有効期限無し) */
    val expirationDateTime: ExpirationDate
        get() = _expirationDateTime?.let {
            // A present date becomes a limited expiry, while null means no expiry.
            ExpirationDate.Limited(it)
        } ?: ExpirationDate.Unlimited

    /** 受け取り上限数(null=上限無し) */
    val maxReceivingCount: CountLimit
        get() = _maxReceivingCount?.let {
            // For example, 5 gives CountLimited(5), while null gives CountUnlimited.
            CountLimit.CountLimited(it)
        } ?: CountLimit.CountUnlimited
}
