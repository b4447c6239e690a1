/*
 * Chooses how the evaluator is shown from the EvaluationUser subtype. A user with info gets
 * UserInfoRow, a removed user gets PersonInfo and an auto-evaluated user gets UserInfo.
 */
package company.riskassessment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evaluation.EvaluationUser

/**
 * The when is an expression, so it must cover every EvaluationUser subtype. onClickUser is passed
 * only in the WithUserInfo case, so the other two rows cannot react to taps.
 */
@Composable
internal fun EvaluateUserSection(
    modifier: Modifier,
    evaluateUser: EvaluationUser,
    onClickUser: () -> Unit,
) = when (evaluateUser) {
    is EvaluationUser.WithUserInfo -> {
        // ユーザ名を表示する表示エリア
        UserInfoRow(
            modifier = modifier,
            userInfo = evaluateUser,
            onClickUser = onClickUser,
        )
    }

    is EvaluationUser.RemovedUser -> {
        // 退会したユーザを表す表示エリア
        PersonInfo(
            modifier = modifier,
            userInfo = evaluateUser,
        )
    }

    is EvaluationUser.AutoEvaluated -> {
        // 自動リスク評価ユーザの場合の表示エリア
        UserInfo(
            modifier = modifier,
            userInfo = evaluateUser,
        )
    }
}
