package app.search3

import drasalin.DrasaLinText

/**
 * 日本語の変換途中
 */
data class Composing(
    val query: DrasaLinText
) : SearchState()
