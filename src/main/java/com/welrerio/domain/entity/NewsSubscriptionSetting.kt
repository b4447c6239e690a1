package com.welrerio.domain.entity

import com.squareup.moshi.Json as q_2

/**
 * Property names differ from their q_2 names; renaming a property does not change its q_2 name.
 */
class NewsSubscriptionSetting(
    // 人事異動
    @q_2(name = "personnelChange")
    val subscribePersonnelChange: Boolean,
    // プロフィール更新
    @q_2(name = "reportUpdate")
    val subscribeColleagueUpdates: Boolean,
    // プロフィール更新：登録した人物に限定する
    @q_2(name = "reportUpdatePerson")
    val subscribeColleagueUpdatesPersonOnly: Boolean
)
