package app.telvavia.view

import java.util.Date

/**
 * 名刺画像のリソース
 */
data class TelvaViaImageResource(
    val telvaViaId: String,
    val lastUpdateTime: Date,
)
