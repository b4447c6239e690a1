/*
 * Builds a label/value row that puts the two texts side by side at their natural widths when they
 * fit, and shares the width by weight when they don't. AdjustmentTextRow measures the single-line
 * widths of both strings with ParagraphIntrinsics and passes them to AdjustmentContainer.
 * AdjustmentContainer compares them against its own max width and passes either null or a weight
 * back into the content lambdas. Each lambda must apply that weight itself. An optional warning
 * line with an icon can follow under the row.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun AdjustmentContainer(
    modifier: Modifier = Modifier,
    leftContent: @Composable RowScope.(Float?) -> Unit,
    rightContent: @Composable RowScope.(Float?) -> Unit,
    leftText: ParagraphIntrinsics,
    rightText: ParagraphIntrinsics,
    fraction: Float,
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // 両方のテキストが一行に収まらない場合のみ重みを付ける
        val spacingPx = with(LocalDensity.current) { fraction.dp.toPx() }
        val fitsInOneLine =
            leftText.maxIntrinsicWidth + rightText.maxIntrinsicWidth + spacingPx <= constraints.maxWidth
        // With no weight, each side takes its natural width. Otherwise the space left after the
        // spacer is split roughly 70/30 between left and right.
        val leftWeight = if (fitsInOneLine) null else 0.7f
        val rightWeight = if (fitsInOneLine) null else 1f - 0.7f
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights are handed to the lambdas instead of being applied here, because
            // Modifier.weight only exists inside RowScope.
            leftContent(leftWeight)
            Spacer(modifier = Modifier.width(fraction.dp))
            rightContent(rightWeight)
        }
    }
}

/**
 * The name goes on the left, with a " *" marker when required. The value goes on the right, on one
 * line, end-aligned, and is ellipsized if it is too long. The optional warning appears beneath
 * both.
 */
@Composable
fun AdjustmentTextRow(
    name: String,
    value: String,
    required: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    warning: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        AdjustmentContainer(
            leftContent = { weight ->
                val annotatedName: AnnotatedString = buildAnnotatedString {
                    withStyle(style = TextStyles.style07.toSpanStyle()) {
                        append(name)
                    }
                    if (required) {
                        // The required marker uses color15, the same colour as the warning icon
                        // and text.
                        withStyle(style = TextStyles.style07.copy(color = ColorPalette.color15).toSpanStyle()) {
                            append(" *")
                        }
                    }
                }

                Text(
                    text = annotatedName,
                    modifier = if (weight != null) Modifier.weight(weight, fill = true) else Modifier,
                )
            },
            rightContent = { weight ->
                Text(
                    text = value,
                    modifier = if (weight != null) Modifier.weight(weight, fill = true) else Modifier,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.style07.copy(
                        color = if (enabled) {
                            // enabled true picks color07 and false picks color05. Only the value
                            // text is affected.
                            ColorPalette.color07
                        } else {
                            ColorPalette.color05
                        }
                    )
                )
            },
            leftText = ParagraphIntrinsics(
                text = name,
                style = TextStyles.style07,
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current,
            ),
            rightText = ParagraphIntrinsics(
                text = value,
                style = TextStyles.style07,
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current,
            ),
            fraction = 20f,
        )
        // Only null hides the warning; an empty string still draws the icon with blank text.
        if (warning != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. The warning text carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.designkit_ic_attention),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ColorPalette.color15,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = warning,
                    style = TextStyles.style08.copy(
                        color = ColorPalette.color15
                    )
                )
            }
        }
    }
}
