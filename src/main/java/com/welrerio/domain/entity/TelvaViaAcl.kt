package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 名刺のアクセス制御情報。
 * @property authority アクセスできるフィールドの種別の情報。
 * @property share 共有範囲情報。
 */
data class TelvaViaAcl(
    val authority: TelvaViaAuthority = TelvaViaAuthority(),
    val share: TelvaViaShare = TelvaViaShare()
): Serializable
