/*
 * Groups service settings; Moshi reads the JSON keys subscribeNews, galdaRia and businessTelPrefix
 * into these differently named properties.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

class ServiceSetting(
    @Json(name = "subscribeNews")
    val newsSubscriptionSetting: NewsSubscriptionSetting,
    @Json(name = "galdaRia")
    val bizCardsDisplaySetting: BizCardsDisplaySetting,
    @Json(name = "businessTelPrefix")
    val tellPrefix: String?
)
