package com.welrerio.domain.entity

import com.squareup.moshi.Json

/**
 * APIに送信する認可用のアクセストークン
 */
data class AccessToken(
    @Json(name = "access_token")
    val accessToken: String
) {
    /** 認可タイプ */
    private val tokenType: String = "Bearer"

    /** 認可用トークン（タイプ＋空白文字＋アクセストークン） */
    val authorization: String = "$tokenType $accessToken"
}
