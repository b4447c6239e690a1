package app.companydetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import companyinfo.MidCareerRecruitmentResult

// Slot content: a gap followed by the recruitment table.
internal fun recruitmentSlotContent(
    result: MidCareerRecruitmentResult,
): @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
    showRecruitmentInformation(
        modifier = Modifier.fillMaxWidth(),
        resultOfMidCareerRecruitmentWithInformation = result
    )
}
