package app.company.info

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companyinfo.state.LineChartState

// Slot content for SlotWithInformation that draws the performance chart.
internal fun companyInfoSlotContent(
    information: LineChartState.LineChartShown,
): @Composable ColumnScope.() -> Unit = {
    AmountUnitChart(
        state = information,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )
}
