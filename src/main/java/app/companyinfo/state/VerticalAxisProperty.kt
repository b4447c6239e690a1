/*
 * Vertical axis setup: its list of scale lines, the maximum and minimum axis values, and the scale
 * per dp.
 */
package app.companyinfo.state

data class VerticalAxisProperty(
    /**
     * 目盛り線のリスト
     */
    val lineProperties: ArrayList<LineProperty>,

    /**
     * 軸最大値
     */
    val maxScale: Int,

    /**
     * 軸最小値
     */
    val minScale: Int,

    /**
     * dp毎のスケール単位
     */
    val scalePerDp: Float,
)
