package app.network.api

// サマリー情報を取得する系の処理を記述するインターフェース
interface SummaryApi {
    /**
     * The result is nullable, so callers must handle a missing summary.
     */
    suspend fun fetchSummary(): String?
}
