package app.search3

import drasalin.DrasaLinText

/**
 * 変換確定後に削除を始める
 */
data class RemoveFixed(
    val query: DrasaLinText
) : SearchState()
