/*
 * Draws the evaluator line: a grey label, then the user's round icon and name together as one tap
 * target. The icon painter is built from the userId, and the name text comes straight from the
 * WithUserInfo value. Only the inner row reacts to taps, so tapping the label does nothing.
 */
package company.riskassessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import app.evaluation.EvaluationUser
import app.usericon.UserIconModel
import app.usericon.rememberUserIconPainter
import com.welrerio.R

/** 「評価ユーザ」行 */
@Composable
fun UserInfoRow(
    modifier: Modifier,
    userInfo: EvaluationUser.WithUserInfo,
    onClickUser: () -> Unit,
) {
    // The painter is built from userId with the Default fallback option, so each user gets their
    // own icon source.
    val icon = rememberUserIconPainter(UserIconModel(userInfo.userId, UserIconModel.Fallback.Default))

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligned by baseline so the label lines up with the name text in the inner row.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = stringResource(id = R.string.company_detail_risk_assessment_evaluate_user_label),
            style = AppTypography.Body.copy(color = AppColors.Grey6),
        )

        // アイコンとテキストの間隔
        Spacer(modifier = Modifier.width(4.dp))

        // The clickable modifier covers just the icon, spacer and name, which makes the label
        // itself not tappable.
        Row(
            modifier = Modifier.clickable(onClick = onClickUser),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the name text next to it already identifies the
            // user. The icon is clipped to a circle and sized at 18dp.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(18.dp)
                    .alignBy(FirstBaseline),
            )

            // テキストマージン
            Spacer(modifier = Modifier.width(4.dp))

            // Shown in TextDefault rather than the Grey6 of the label, which sets the tappable
            // name apart from it.
            Text(
                modifier = Modifier.alignBy(FirstBaseline),
                text = userInfo.userName,
                style = AppTypography.Body.copy(color = AppColors.TextDefault),
            )
        }
    }
}
