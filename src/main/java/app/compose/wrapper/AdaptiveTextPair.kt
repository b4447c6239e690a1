/*
 * Builds a BoxWithConstraintsScope lambda that lays out two text slots in a full-width, vertically
 * centered row with a fixed gap between them. It first takes the width left after the gap and
 * converts 70% and 30% of it to pixels. It then lays out each text at its share to see whether it
 * wraps past one line. The two wrap results choose the weight passed to each slot, where null
 * means this code gives no weight and the slot's lambda decides how to size itself.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer as Gap
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics

/**
 * 2つのテキストを横に並べる Composable。
 * 利用可能な幅を 70% / 30% に分けて測定し、
 * それぞれが複数行になるかどうかで各領域の weight を決める。
 */
internal fun adaptiveTextPair(
    primaryText: ParagraphIntrinsics,
    secondaryText: ParagraphIntrinsics,
    gap: Dp,
    primaryContent: @Composable RowScope.(Float?) -> Unit,
    secondaryContent: @Composable RowScope.(Float?) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val primaryAreaWidthMax = with(LocalDensity.current) { ((maxWidth - gap) * 0.7f).toPx() }.toInt()
    val isPrimaryMultiline = Paragraph(primaryText, Constraints(maxWidth = primaryAreaWidthMax)).lineCount > 1
    val secondaryAreaWidthMax = with(LocalDensity.current) { ((maxWidth - gap) * 0.3f).toPx() }.toInt()
    val isSecondaryMultiline = Paragraph(secondaryText, Constraints(maxWidth = secondaryAreaWidthMax)).lineCount > 1

    val (primaryWeight, secondaryWeight) = when {
        // Both texts wrap at their shares, so the 70/30 split used for measuring is kept; for
        // example, maxWidth 300dp and gap 20dp measure at 196dp and 84dp.
        isPrimaryMultiline && isSecondaryMultiline ->
            0.7f to 0.3f

        // Only the primary text wraps, so it takes all the remaining width and the secondary slot
        // gets no weight.
        isPrimaryMultiline && !isSecondaryMultiline ->
            1.0f to null

        // The secondary wrapping alone and the else case, where neither text wraps, give the same
        // result: the secondary slot takes the remaining width.
        !isPrimaryMultiline && isSecondaryMultiline ->
            null to 1.0f

        else ->
            null to 1.0f
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        primaryContent(primaryWeight)
        // The spacer uses the same gap that was subtracted before the split, so the measured
        // shares match the space the slots can actually fill.
        Gap(Modifier.width(gap))
        secondaryContent(secondaryWeight)
    }
}
