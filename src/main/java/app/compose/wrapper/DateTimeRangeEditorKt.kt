/*
 * Draws a start and an end date-time row, each a required-field label followed by date and time
 * text buttons that pass taps to the caller's callbacks, then spacing and a section divider.
 * DateTimeRange passes a null extra for the start row, so only the end row can show the red
 * warning line built from endExtra. Null dates or times show as empty button text while the
 * buttons stay tappable.
 */
@file:JvmName("DateTimeRangeEditorKt")

package app.compose.wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import components.SectionDivider
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes as stringResource

/**
 * The caller's modifier is chained only into the two Spacers here; the Column and both fields use
 * a plain Modifier.
 */
@Composable
fun DateTimeRange(
    startDate: String?,
    startTime: String?,
    endDate: String?,
    endTime: String?,
    endExtra: String?,
    modifier: Modifier = Modifier,
    onClickStartDate: () -> Unit,
    onClickStartTime: () -> Unit,
    onClickEndDate: () -> Unit,
    onClickEndTime: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = modifier.height(8.dp))
        // Start row, with extra fixed to null so no warning line is ever shown under it.
        DateTimeField(
            label = stringResource(stringRes = R.string.contact_edit_start_datetime_label_text),
            date = startDate, time = startTime, extra = null,
            onClickDate = onClickStartDate,
            onClickTime = onClickStartTime,
        )
        // End row; a non-null endExtra adds the attention icon and message beneath it.
        DateTimeField(
            label = stringResource(stringRes = R.string.contact_edit_end_datetime_label_text),
            date = endDate, time = endTime, extra = endExtra,
            onClickDate = onClickEndDate,
            onClickTime = onClickEndTime,
        )
        // 項目間の空き
        Spacer(modifier = modifier.height(8.dp))
        // The divider closes the section below the trailing 8dp gap.
        SectionDivider()
    }
}

/**
 * Lays out one labelled date-time row plus an optional warning line; taps on the date or time
 * button go straight to the matching callback.
 */
@Composable
private fun DateTimeField(
    label: String,
    date: String?,
    time: String?,
    modifier: Modifier = Modifier,
    extra: String?,
    onClickDate: () -> Unit,
    onClickTime: () -> Unit,
) {
    // 16dp start and 8dp end padding apply to both the button row and the warning line.
    Column(
        modifier = modifier
                .padding(start = 16.dp, end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 開始 行1
        Row(
            modifier = Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ラベル
            Text(
                text = buildAnnotatedString {
                    // The label is built as an annotated string so the required marker can take
                    // its own colour in the same Text.
                    withStyle(style = TextStyles.body.toSpanStyle()) {
                        append(label)
                    }
                    // A red " *" after the label marks the field as required.
                    withStyle(style = TextStyles.body.copy(color = AppColors.error).toSpanStyle()) {
                        append(" *")
                    }
                },
            )
            // スペース
            Spacer(modifier = modifier.weight(1f))
            // 月日ボタン
            TextButton(onClick = onClickDate) {
                // orEmpty turns a null date into an empty label; the button still responds to
                // taps.
                Text(text = date.orEmpty())
            }
            // 時刻ボタン
            TextButton(onClick = onClickTime) {
                Text(text = time.orEmpty())
            }
        }
        // Any non-null extra, even an empty string, shows the icon row and the trailing 12dp gap.
        if (extra != null) {
            // 開始 行2 (終了だけ)
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription leaves the icon out of accessibility
                    // announcements; the message text beside it carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.designkit_ic_attention),
                        contentDescription = null,
                        modifier = modifier
                                .size(16.dp),
                        tint = AppColors.error,
                        )
                    Spacer(modifier = modifier.width(4.dp))
                    Text(
                        text = extra,
                        style = TextStyles.caption.copy(color = AppColors.error),
                    )
                }
                // 項目間の空き
                Spacer(modifier = modifier.height(12.dp))
            }
        }
    }
}
