/*
 * Two composables render a detail block from plain parameters and hold no state of their own.
 * drawCardDetails stacks these items in a left column: an optional status badge, then the name, an
 * optional resigned badge, the kana and the title. A caller-supplied slot sits to the right of
 * that column. Below them, drawCardDetails passes the owner name and a date string into
 * drawTitleSubtitle, which draws them as one row. Each blank text field falls back to "-", and the
 * resigned flag both adds a badge and mutes the colors of the kana and title lines.
 */
package app.telvavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrerio.R
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import androidx.compose.ui.Alignment
import app.util7.DateFormats
import app.shape.corner.CornerShapes
import app.theme.AppColors as ColorPalette
import app.theme.TextStyles
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.Text
import app.ui.modifier.outline
import app.util2.ComposeUtils.Companion.getStringRes
import app.ui.model.TelvaViaItemTopLabelState as CandidateMapper
import app.ui.model.TelvaViaOwnerInfo as CardInfo
import app.ui.model.TelvaViaItemExchangeDate as DetailState
import search.ExchangeDateState

/**
 * 交換名刺詳細欄
 */
@Composable
fun drawCardDetails(
    modifier: Modifier,
    name: Name,
    resigned: Boolean,
    kana: String?,
    title: DepartmentTitle,
    cardInfo: CardInfo,
    detailState: DetailState,
    labelStatus: CandidateMapper,
    shapeSpec: @Composable () -> Unit
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside this
    // background rather than inside it.
    Column(
        modifier = modifier.background(ColorPalette.cardBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1 and fill true, this column takes all the width left after the 16dp
            // spacer and shapeSpec. Long text is therefore ellipsized instead of pushing the slot
            // off the row.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only Processing shows a badge; Unreadable and None deliberately show nothing,
                // and every CandidateMapper value is listed here.
                when (labelStatus) {
                    CandidateMapper.Processing -> {
                        // Modifier order matters here: the 4dp bottom padding lies outside the
                        // 1-wide outline, and the 4dp horizontal padding lies inside it, between
                        // the border and the text.
                        Text(
                            text = getStringRes(R.string.common_biz_card_status_inputting_text),
                            modifier = Modifier
                                .padding(bottom = 4.dp)
                                .outline(1, ColorPalette.labelBorder)
                                .padding(horizontal = 4.dp),
                            style = TextStyles.small
                        )
                    }

                    CandidateMapper.Unreadable, CandidateMapper.None -> {
                    }
                }
                // Whatever Name.toString returns is shown, and an empty or whitespace-only result
                // such as "  " becomes "-".
                Text(
                    text = name.toString().let { if (it.isBlank()) "-" else it },
                    modifier = Modifier.padding(bottom = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.large
                )
                // The 4dp spacer is inside the branch, so no extra gap appears when the badge is
                // hidden.
                if (resigned) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = getStringRes(R.string.common_resigned),
                        modifier = Modifier
                            .background(ColorPalette.badgeBackground, CornerShapes.rounded(3))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyles.small.copy(color = ColorPalette.textDefault)
                    )
                }
                // A null kana becomes "" through orEmpty, then fails isBlank's check and is shown
                // as "-", the same as an empty or whitespace kana.
                Text(
                    text = kana
                        .orEmpty()
                        .let { if (it.isBlank()) "-" else it },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.small.copy(color = if (resigned) ColorPalette.textMuted else ColorPalette.textDefault)
                )
                // The title uses the same blank-to-"-" rule and the same muted color for resigned
                // entries as the kana line.
                Text(
                    text = title.toString().let { if (it.isBlank()) "-" else it },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.small.copy(color = if (resigned) ColorPalette.textMuted else ColorPalette.textDefault)
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The slot is drawn last in the row, so it stays at the right edge and is centered
            // vertically against the text column.
            shapeSpec()
        }
        Spacer(modifier = Modifier.height(12.dp))
        // An existing exchange date is formatted; Undated and a null date both show the "unsure" text.
        drawTitleSubtitle(
            title = cardInfo.ownerName,
            subTitle = when (val exchangeDate = detailState.exchangeDate) {
                is ExchangeDateState.Exists -> {
                    // Formatting of the date is left entirely to DateFormats.formatDate.
                    DateFormats.formatDate(exchangeDate.date)
                }

                is ExchangeDateState.Undated, null -> {
                    getStringRes(R.string.common_unsure_text)
                }
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * 交換名刺基本情報欄
 */
@Composable
fun drawTitleSubtitle(
    title: String,
    subTitle: String,
    modifier: Modifier
) {
    // Background is applied before the padding, so the 4dp inset lies inside the colored area.
    Row(
        modifier = modifier
            .background(ColorPalette.infoBackground, RectangleShape)
            .padding(4.dp)
    ) {
        // Weighted children are measured after unweighted ones, so the subtitle gets its width
        // first, and the title only gets what remains and is cut with an ellipsis.
        Row(
            modifier = Modifier.weight(1f, true)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.small.copy(color = ColorPalette.textDefault)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The subtitle has no maxLines or overflow setting, so a long string can wrap onto further
        // lines rather than being truncated.
        Text(
            text = subTitle,
            style = TextStyles.small.copy(color = ColorPalette.textDefault)
        )
    }
}
