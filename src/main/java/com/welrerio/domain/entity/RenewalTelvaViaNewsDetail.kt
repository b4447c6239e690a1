/*
 * Holds one news item about a telva via change, pairing the old and new records with the change
 * type and date.
 */
package com.welrerio.domain.entity

import java.util.Date

data class RenewalTelvaViaNewsDetail(
    val id: String, // ID
    val title: String, // タイトル
    val publishedDate: Date, // 受信日時
    val renewalTelvaViaChangeType: RenewalTelvaViaChangeType, //ニュースタイプ
    val oldTelvaVia: NewsRelatedOldTelvaVia,
    val newTelvaVia: NewsRelatedNewTelvaVia
)
