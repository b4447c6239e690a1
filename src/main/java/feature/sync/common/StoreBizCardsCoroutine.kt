/*
 * Runs three local-store writes inside a coroutine scope, checking for cancellation before each
 * later step, so a cancelled sync can leave cards saved without ever setting the cached-cards
 * flag.
 */
package feature.sync.common

import com.welrerio.domain.entity.TelvaViaSync
import com.welrerio.feature.synchronize.common.SyncUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 名刺を保存し、削除対象の名刺を削除してキャッシュあり状態にする。
 */
internal suspend fun SyncUseCase.storeBizCards(
    bizCards: List<TelvaViaSync>,
    telvaViaIds: List<String>
) {
    coroutineScope {
        /* 1. 名刺データを保存 */
        telvaViaLocalDataSource.storeBizCards(bizCards)
        /* 2. 削除すべき名刺の情報を削除 */
        ensureActive()
        // An empty ID list skips the remove call entirely.
        telvaViaIds.takeIf { it.isNotEmpty() }?.let {
            telvaViaLocalDataSource.removeBizCards(it)
        }
        /* 3. キャッシュあり状態にしておく */
        ensureActive()
        telvaViaLocalDataSource.updateHasCachedBizCards(true)
    }
}
