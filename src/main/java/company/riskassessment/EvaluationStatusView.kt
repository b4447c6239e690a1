/*
 * Renders the evaluation status text and, when a URL is present, appends a bracketed link. The
 * link span carries the URL as a string annotation, and a tap offset is mapped back to that
 * annotation to call onClickUrl.
 */
package company.riskassessment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.option.Option
import app.option.OptionalSome
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.clickabletext.ClickableText
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * The tag is shared by pushStringAnnotation and the tap lookup, so both sides must use this same
 * value or taps find nothing.
 */
private const val URL_TAG = "tag.url.text"

/**
 * 名刺評価状況を表すテキスト
 *
 * @param evaluationStatusText 表示するテキスト
 * @param webEvaluationUrl Optional.Some の場合、リンクテキストを付加してクリックされた場合にURLへ遷移します
 */
@Composable
internal fun EvaluationStatus(
    modifier: Modifier,
    evaluationStatusText: String,
    webEvaluationUrl: Option<String>,
    onClickUrl: (String) -> Unit,
) {
    val baseStyle = TextStyles.style08.toSpanStyle()
    // The link keeps the base text style and only swaps in the link color.
    val urlTextStyle = baseStyle.copy(color = ColorPalette.color01)

    val startBracket = getStringRes(R.string.company_detail_risk_assessment_start_bracket)
    val moveText = getStringRes(R.string.company_detail_risk_assessment_url)
    val endBracket = getStringRes(R.string.company_detail_risk_assessment_end_bracket)

    val annotatedText = buildAnnotatedString {
        withStyle(baseStyle) {
            append(evaluationStatusText)
        }

        // With no URL only the status text is drawn, so no annotation exists and onClickUrl can
        // never fire.
        if (webEvaluationUrl is OptionalSome) {
            val url = webEvaluationUrl.value

            withStyle(baseStyle) {
                append(startBracket)
            }

            withStyle(urlTextStyle) {
                // The annotation spans only the link text between push and pop, so the brackets
                // and status text are not clickable.
                pushStringAnnotation(tag = URL_TAG, annotation = url)
                append(moveText)
                pop()
            }

            withStyle(baseStyle) {
                append(endBracket)
            }
        }
    }

    // The offset is the index of the tapped character, and the zero-width query returns
    // annotations covering it. For example, with a 4-character status and a 1-character start
    // bracket the link begins at offset 5, so a tap at offset 3 finds nothing and firstOrNull
    // yields null.
    ClickableText(
        modifier = modifier,
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = URL_TAG, start = offset, end = offset).firstOrNull()?.let { tag ->
                onClickUrl(tag.item)
            }
        },
    )
}
