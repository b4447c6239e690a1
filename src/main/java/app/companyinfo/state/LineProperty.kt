/*
 * One scale line of the vertical axis: its label text and whether it is drawn dashed.
 */
package app.companyinfo.state

data class LineProperty(
    /**
     * 目盛ラベル
     */
    val scaleLabel: String,

    /**
     * 点線出力の有無
     */
    val isDash: Boolean,
)
