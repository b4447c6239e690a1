/*
 * Builds the ColumnScope content lambda for a pie chart slot, fixing its padding and width limit.
 */
package app.company.info

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companyinfo.state.PieChartState

/**
 * Delegates to the two-argument overload, padding start, top and bottom by 16dp but not end, and
 * capping the width at 312dp.
 */
fun InformationSlotContent(
        state: PieChartState.PieChartShown,
): @Composable ColumnScope.() -> Unit = {
    InformationSlotContent(
            state,
            Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .sizeIn(maxWidth = 312.dp),
    )
}
