/*
 * Holds one flag, read by Moshi from the JSON key spAppHideWaitUserConfirmance.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

class BizCardsDisplaySetting(
    @Json(name = "spAppHideWaitUserConfirmance") val hideUnreadableBizCards: Boolean
)
