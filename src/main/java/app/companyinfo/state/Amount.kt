package app.companyinfo.state

/**
 * 値と単位の文字列ペア
 */
data class Amount(
    val value: Int,
    /**
     * UI上に表示する単位文字列
     */
    val label: String,
)
