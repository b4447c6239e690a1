/*
 * Describes one business-type slice of the pie chart, adding its display name and ratio text to
 * the PieSliceElement drawing values.
 */
package app.companyinfo.state

import androidx.compose.ui.graphics.Color

data class BusinessStructureElement(
    /**
     * 業態名
     */
    val businessName: String,

    /**
     * 比率(単位含む)
     */
    val ratioLabel: String,

    /**
     * 円グラフの割合
     */
    override val pieDegrees: Float,

    override val color: Color,

    override val borderColor: Color,
) : PieSliceElement
