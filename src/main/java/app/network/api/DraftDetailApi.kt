/*
 * Declares one suspending fetch whose result is untyped and may be null.
 */
package app.network.api

/**
 * 下書き詳細APIのエンドポイント
 */
interface DraftDetailApi {
    suspend fun fetchDraftDetail(): Any?
}
