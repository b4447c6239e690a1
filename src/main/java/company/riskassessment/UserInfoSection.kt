/*
 * Shows the evaluator row for an automatically evaluated result: the shared evaluator label, a 4dp
 * gap, then the user's display text. The row is start-aligned and vertically centered.
 */
package company.riskassessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evaluation.EvaluationUser
import app.theme.ColorPalette
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * 評価者を表示する表示エリア
 * 自動リスク評価ユーザの場合に表示されます
 */
@Composable
internal fun UserInfo(
    modifier: Modifier,
    userInfo: EvaluationUser.AutoEvaluated,
) {
    // The layout is the same as PersonInfo minus the avatar and its spacer, so both rows start
    // with the same label and neither takes clicks.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = getStringRes(R.string.company_detail_risk_assessment_evaluate_user_label),
            style = TextStyles.style08.copy(
                color = ColorPalette.color06,
            ),
        )
        Spacer(modifier = Modifier.width(4.dp))

        // displayText is taken from the AutoEvaluated value unchanged and is styled exactly like
        // the label.
        Text(
            text = userInfo.displayText,
            style = TextStyles.style08.copy(
                color = ColorPalette.color06,
            ),
        )
    }
}
