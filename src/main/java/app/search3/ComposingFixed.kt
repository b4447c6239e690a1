package app.search3

import drasalin.DrasaLinText

/**
 * 変換が確定する
 */
data class ComposingFixed(
    val query: DrasaLinText
) : SearchState()
