/*
 * Draws the business-structure card: a header whose body is a legend of business names with their
 * ratio labels and, optionally, a pie chart of the same elements. BusinessStructureCard passes the
 * shown state to companyInfoHeader, and InformationSlotContent fills its content slot with one
 * InfoItemRow per element. The single flag isVisiblePieChart controls both the colour swatch on
 * every legend row and whether ItemListBlock draws the chart, so swatches and slices always appear
 * together.
 */
package app.company.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail2.companyInfoHeader
import app.companyinfo.state.BusinessStructureElement
import app.companyinfo.state.PieChartState
import app.companyinfo.state.PieSliceElement
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

@Composable
fun BusinessStructureCard(
    shown: PieChartState.PieChartShown,
    modifier: Modifier,
    onInformationClick: (Any?) -> Unit
) {
    companyInfoHeader(
        modifier = modifier.background(AppColors.background),
        title = getStringRes(R.string.company_detail_information_business_structure),
        content = { InformationSlotContent(shown = shown, modifier = Modifier) },
        infoIconState = shown.infoIconState,
        onInformationClick = onInformationClick
    )
}

@Composable
fun InformationSlotContent(shown: PieChartState.PieChartShown, modifier: Modifier) {
    Row(modifier = modifier) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every element must be a BusinessStructureElement; the `as` cast throws
            // ClassCastException for any element that is not.
            shown.elements.forEach { info ->
                InfoItemRow(
                    info = info as BusinessStructureElement,
                    showColor = shown.isVisiblePieChart,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // This gap is added whatever isVisiblePieChart is, so the weighted legend column always
        // stops 16dp short of the row's end.
        Spacer(modifier = Modifier.width(16.dp))

        if (shown.isVisiblePieChart) {
            ItemListBlock(
                list = shown.elements,
                modifier = Modifier.size(100.dp)
            )
        }
    }
}

@Composable
fun InfoItemRow(
    info: BusinessStructureElement,
    showColor: Boolean,
    modifier: Modifier
) {
    Row(modifier = modifier) {
        if (showColor) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(info.color)
                    .border(1.dp, info.borderColor)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // The weight gives the name all the width left over, which pushes the ratio label to the
        // row's right edge.
        Text(text = info.businessName, modifier = Modifier.weight(1f), style = TextStyles.body)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = info.ratioLabel, style = TextStyles.body)
    }
}

@Composable
fun ItemListBlock(
    list: ArrayList<PieSliceElement>,
    modifier: Modifier
) {
    // Pie chart of the elements' shares, one slice per element
    Canvas(modifier = modifier) {
        // drawArc measures angles clockwise from three o'clock, so -90 starts the first slice at
        // twelve o'clock, and each slice begins where the last one ended; for pieDegrees 90 then
        // 270 the slices span -90 to 0 and 0 to 270. Degrees that sum to less than 360 leave a
        // gap, and more than 360 overlap the first slice.
        var startAngle = -90f
        list.forEach { info ->
            val sweepAngle = info.pieDegrees
            drawArc(
                color = info.color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = true
            )
            startAngle += sweepAngle
        }
    }
}
