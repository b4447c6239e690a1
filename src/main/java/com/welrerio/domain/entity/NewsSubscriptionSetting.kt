package com.welrerio.domain.entity

import com.squareup.moshi.Json

/**
 * Property names differ from their Json names; renaming a property does not change its Json name.
 */
class NewsSubscriptionSetting(
    // 人事異動
    @Json(name = "personnelChange")
    val subscribePersonnelChange: Boolean,
    // プロフィール更新
    @Json(name = "reportUpdate")
    val subscribeColleagueUpdates: Boolean,
    // プロフィール更新：登録した人物に限定する
    @Json(name = "reportUpdatePerson")
    val subscribeColleagueUpdatesPersonOnly: Boolean
)
