package app.network.api

import app.auth.MeUser

// サマリー情報を取得する系の処理を記述するインターフェース
interface SummaryApi {
    /**
     * The signed-in user, or null when none is stored; callers must handle a missing summary.
     */
    suspend fun fetchSummary(): MeUser?
}
