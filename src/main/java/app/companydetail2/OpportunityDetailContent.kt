package app.companydetail2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.util7.DateFormats
import com.welrerio.domain.entity.Opportunity
import com.welrerio.domain.entity.OpportunityLabel

/**
 * One opportunity of the company's opportunity tab: its name, then stage, last updater, last
 * update and owner, each under the column label the company's opportunity setting names. A tap
 * reports the opportunity (its reference URL opens the source system).
 */
@Composable
fun OpportunityDetailContent(
    modifier: Modifier,
    label: OpportunityLabel,
    opportunity: Opportunity,
    onOpportunityClick: (Opportunity) -> Unit
) {
    Column(
        modifier = modifier
            .clickable { onOpportunityClick(opportunity) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = opportunity.name.orEmpty(),
            style = TextStyles.title.copy(color = AppColors.textPrimary)
        )
        LabeledValue(label.stageName, opportunity.stageName)
        LabeledValue(label.lastModifiedUserName, opportunity.lastModifiedUserName)
        LabeledValue(label.lastModifiedTimestamp, opportunity.lastModifiedTimestamp?.let(DateFormats::formatDateTime))
        LabeledValue(label.ownerName, opportunity.ownerName)
    }
}

/** A column label and its value on one line; an absent value shows as an empty text. */
@Composable
private fun LabeledValue(label: String, value: String?) {
    Row(modifier = Modifier.padding(top = 4.dp)) {
        Text(text = label, style = TextStyles.caption.copy(color = AppColors.textSecondary))
        Text(
            text = value.orEmpty(),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyles.caption.copy(color = AppColors.textPrimary)
        )
    }
}
