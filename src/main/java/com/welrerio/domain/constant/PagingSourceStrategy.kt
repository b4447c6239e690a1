/*
 * Chooses where pages load from: remote, local, or remote then local.
 */
package com.welrerio.domain.constant

/**
 * ページの取得元
 */
enum class PagingSourceStrategy {
    REMOTE,
    LOCAL,
    TRY_REMOTE_NEXT_LOCAL
}
