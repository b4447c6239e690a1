/*
 * Sealed drawing contract for a pie slice: its angle plus its fill and border colors.
 * BusinessStructureElement implements it.
 */
package app.companyinfo.state

import androidx.compose.ui.graphics.Color

sealed interface PieSliceElement {

    /**
     * 円グラフにおける、中心角
     */
    val pieDegrees: Float

    /**
     * 円グラフの要素名に対応するカラー
     */
    val color: Color

    /**
     * 円グラフの要素名に対応するボーダーカラー
     */
    val borderColor: Color
}
