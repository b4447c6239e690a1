package com.welrerio.domain.entity

/**
 * One sync page. deletedTelvaViaIds is nullable, unlike syncedBizCards, so null-check it.
 */
data class SyncResponseBody(
    /** 差分リスト */
    val syncedBizCards: List<TelvaViaSync>,
    /** 削除されている名刺カードID */
    val deletedTelvaViaIds: List<String>?,
    /** ページング情報 */
    val paging: Paging
)
