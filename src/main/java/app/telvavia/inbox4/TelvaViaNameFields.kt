/*
 * Lays out a first-name column and a last-name column side by side in one padded row, each showing
 * a resource label above the given value. NameFields builds the label and value styles once and
 * hands the same pair to both field composables, choosing their order by a flag. The field
 * composables are RowScope extensions because they rely on the row's weight modifier.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors as Colors
import app.theme.TextStyles

@Composable
fun NameFields(
    firstName: String,
    lastName: String,
    isDisplayLastNameFirst: Boolean,
    modifier: Modifier,
) {
    val labelTextStyle = TextStyles.label.copy(color = Colors.textSecondary)
    val valueTextStyle = TextStyles.body.copy(fontWeight = FontWeight.SemiBold)
    Row(
        modifier = modifier
            .background(Colors.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // When the flag is true the last-name column is on the left and the first-name column on
        // the right; otherwise the order is reversed, with the 16 dp spacer between them either
        // way.
        if (isDisplayLastNameFirst) {
            LastNameField(
                labelTextStyle = labelTextStyle,
                lastName = lastName,
                valueTextStyle = valueTextStyle,
            )
            Spacer(Modifier.width(16.dp))
            FirstNameField(
                labelTextStyle = labelTextStyle,
                firstName = firstName,
                valueTextStyle = valueTextStyle,
            )
        } else {
            FirstNameField(
                labelTextStyle = labelTextStyle,
                firstName = firstName,
                valueTextStyle = valueTextStyle,
            )
            Spacer(Modifier.width(16.dp))
            LastNameField(
                labelTextStyle = labelTextStyle,
                lastName = lastName,
                valueTextStyle = valueTextStyle,
            )
        }
    }
}

@Composable
fun RowScope.FirstNameField(
    labelTextStyle: TextStyle,
    firstName: String,
    valueTextStyle: TextStyle,
) {
    Column(
        modifier = Modifier
            .weight(1f, fill = false),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.biz_card_inbox_first_name),
            style = labelTextStyle,
        )
        Text(
            text = firstName,
            style = valueTextStyle,
        )
    }
}

@Composable
fun RowScope.LastNameField(
    labelTextStyle: TextStyle,
    lastName: String,
    valueTextStyle: TextStyle,
) {
    Column(
        modifier = Modifier
            .weight(1f, fill = false),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.biz_card_inbox_last_name),
            style = labelTextStyle,
        )
        Text(
            text = lastName,
            style = valueTextStyle,
        )
    }
}
