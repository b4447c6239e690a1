/*
 * Describes how a shared card URL may still be received: how many times it has been received so
 * far, when it was issued, and optional limits on count and time. Moshi fills the private nullable
 * fields, and each public getter turns a missing value into an unlimited case.
 */
package com.welrerio.domain.entity.virtualcard

import expiration.CountLimit
import expiration.ExpirationDate

import com.squareup.moshi.Json

import java.util.Date

data class ColleagueVirtualCardUrlShareSetting(
	val receivedCount: Int,
	@Json(name = "maxReceivingCount")
	private val _maxReceivingCount: Int?,
	@Json(name = "expirationDateTime")
	private val _expirationDateTime: Date?,
	val issuedDateTime: Date
) {
	/**
	 * Recomputed on every read; for example, a null expirationDateTime in the JSON yields
	 * ExpirationDate.Unlimited.
	 */
	val expirationDateTime: ExpirationDate
		get() = _expirationDateTime?.let { ExpirationDate.Limited(it) } ?: ExpirationDate.Unlimited
	/**
	 * A JSON value of 5 gives CountLimited(5), and null gives CountUnlimited.
	 */
	val maxReceivingCount: CountLimit
		get() = _maxReceivingCount?.let { CountLimit.CountLimited(it) } ?: CountLimit.CountUnlimited
}
