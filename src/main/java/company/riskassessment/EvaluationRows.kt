package company.riskassessment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evaluation.EvaluationUser
import option.Option

/** The status text with its link to the assessment page, under the name the screen calls it. */
@Composable
internal fun CardUpdate(evaluationStatusText: String, evaluationStatusUrl: Option<String>, onClickUrl: (String) -> Unit) =
    EvaluationStatus(Modifier, evaluationStatusText, evaluationStatusUrl, onClickUrl)

/** The evaluator's row, under the name the screen calls it. */
@Composable
internal fun EvaluationUserRow(evaluationUser: EvaluationUser, onClickUser: () -> Unit) =
    EvaluateUserSection(Modifier, evaluationUser, onClickUser)

/** The row's name text, the user's name with the department where there is one. */
internal val EvaluationUser.WithUserInfo.userName: String get() = userNameAndDepartmentNameText
