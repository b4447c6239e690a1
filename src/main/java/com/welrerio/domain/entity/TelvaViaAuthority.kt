package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 名刺情報へのアクセス権情報。
 * @property nameAndImportance 名刺名と重要度のアクセス権。
 * @property image 名刺画像のアクセス権。
 * @property memo メモのアクセス権。
 * @property companyInfo 会社名・部署名のアクセス権。
 * @property exchangeDate 交換日時へのアクセス権。
 * @property contact 電話番号へのアクセス権。
 * @property mobile 携帯番号へのアクセス権。
 * @property email Emailへのアクセス権。
 * @property address2 本人情報 住所2へのアクセス権。
 * @property others 本人情報 その他個人情報へのアクセス権。
 */
data class TelvaViaAuthority (
    val nameAndImportance: AccessLevel = AccessLevel(),
    val image: AccessLevel = AccessLevel(),
    val memo: AccessLevel = AccessLevel(),
    val companyInfo: AccessLevel = AccessLevel(),
    val exchangeDate: AccessLevel = AccessLevel(),
    val contact: AccessLevel = AccessLevel(),
    val mobile: AccessLevel = AccessLevel(),
    val email: AccessLevel = AccessLevel(),
    val address2: AccessLevel = AccessLevel(),
    val others: AccessLevel = AccessLevel()
): Serializable
