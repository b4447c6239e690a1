/*
 * Describes one service setting for Moshi JSON, with keys set by @Json; each public constructor
 * sets exactly one field and leaves the others null.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

class EditingServiceSetting private constructor(
    @Json(name = "subscribeNews")
    var newsSubscriptionSetting: NewsSubscriptionSetting? = null,
    @Json(name = "galdaRia")
    var bizCardsDisplaySetting: BizCardsDisplaySetting? = null,
    @Json(name = "businessTelPrefix")
    var tellPrefix: String? = null,
) {
    /**
     * tellPrefix is left at its default of null.
     */
    constructor(
        bizCardsDisplaySetting: BizCardsDisplaySetting
    ) : this(newsSubscriptionSetting = null, bizCardsDisplaySetting = bizCardsDisplaySetting)

    constructor(
        tellPrefix: String
    ) : this(newsSubscriptionSetting = null, bizCardsDisplaySetting = null,
            tellPrefix = tellPrefix)
}
