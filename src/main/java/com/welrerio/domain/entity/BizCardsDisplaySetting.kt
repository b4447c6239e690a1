package com.welrerio.domain.entity

import com.squareup.moshi.Json as JsonName

/**
 * The JSON field name differs from the property name, so the annotation supplies it.
 */
class BizCardsDisplaySetting(
    @JsonName(name = "spAppHideWaitUserConfirmance") val hideUnreadableBizCards: Boolean
)
