/*
 * Shows the evaluator row for a user who has left: a label, a circular placeholder avatar and the
 * user's display text. They sit left to right and are vertically centered.
 */
package company.riskassessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.evaluation.EvaluationUser
import androidx.compose.foundation.shape.CircleShape
import app.theme.ColorPalette
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * 評価者を表示する表示エリア
 * 退会したユーザの場合に表示されます
 */
@Composable
fun PersonInfo(
    modifier: Modifier,
    userInfo: EvaluationUser.RemovedUser,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and the name share style08 recolored with color06, so both read alike.
        Text(
            text = getStringRes(R.string.company_detail_risk_assessment_evaluate_user_label),
            style = TextStyles.style08.copy(
                color = ColorPalette.color06,
            ),
        )
        // Fixed 4dp gaps separate the label, the avatar and the name.
        Spacer(modifier = Modifier.width(4.dp))

        // The same placeholder drawable is used for every removed user. It is clipped to a circle
        // at 18dp, and the null contentDescription leaves it unannounced to screen readers.
        Image(
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(18.dp),
            painter = painterResource(
                id = R.drawable.ic_person_empty,
            ),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(4.dp))

        // displayText comes straight from the RemovedUser value, and no tap handler is attached to
        // this row.
        Text(
            text = userInfo.displayText,
            style = TextStyles.style08.copy(
                color = ColorPalette.color06,
            ),
        )
    }
}
