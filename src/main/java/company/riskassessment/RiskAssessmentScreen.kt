/*
 * Turns a RiskAssessmentInfo into a RiskAssessmentDetailViewProperty and renders it as a scrolling
 * detail screen under a top bar. Display does all the preparation: nullable or blank fields become
 * OptionalSome or OptionalAbsent, and the date and evaluator labels are formatted from string
 * resources. It also wraps each click so a tracker event is sent before the navigation lambda
 * runs. Content takes no part in that preparation; it lays out the prepared state and leaves out
 * any part that is OptionalAbsent.
 */
package company.riskassessment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.designsystem.AppTopBar
import app.theme.TextStyles as AppTypography
import app.evaluation.EvaluationUser
import app.evaluation.ResourceHolder
import app.evaluation.RiskAssessmentDetailViewProperty
import app.optional.OptionalAbsent
import app.optional.OptionalSome
import app.tracking.Tracker
import app.util7.DateFormats.formatDate
import com.welrerio.R
import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.RiskAssessmentInfo

/** 詳細の制裁情報情報 */
@Composable
fun Display(
    modifier: Modifier,
    tracker: Tracker,
    riskAssessmentInfo: RiskAssessmentInfo,
    viewPropertyFactory: ResourceHolder,
    onClickNavigationBack: () -> Unit,
    openWebBrowser: (url: String) -> Unit,
    openUserDetail: (userId: String, userName: String, departmentName: String?) -> Unit,
) {
    // Remembered so the scroll position survives recomposition; Content hands it to
    // verticalScroll.
    val scrollState = rememberScrollState()
    // Kept as the raw entity so the click handler can pass userId, userName and udepartmentName
    // unformatted, rather than the combined display label built below.
    val evaluateUser = riskAssessmentInfo.evaluateUser

    // Not wrapped in remember, so it is rebuilt from riskAssessmentInfo and the resources on every
    // recomposition of Display.
    val uiState = RiskAssessmentDetailViewProperty(
        evaluationStatusText = riskAssessmentInfo.evaluationStatusText,
        evaluationStatusUrl = riskAssessmentInfo.evaluationStatusUrl.let {
            // isNullOrBlank treats null, "" and whitespace-only strings alike, so a URL of "  "
            // gives OptionalAbsent just as null does.
            if (!it.isNullOrBlank()) OptionalSome(it) else OptionalAbsent
        },
        sharedRemarks = riskAssessmentInfo.sharedRemarks.let {
            if (!it.isNullOrBlank()) OptionalSome(it) else OptionalAbsent
        },
        evaluateDateTime = riskAssessmentInfo.evaluateDateTime?.let {
            // The resource string is the format pattern and the formatted date is its single
            // argument; a null evaluateDateTime falls through the elvis to OptionalAbsent.
            OptionalSome(
                viewPropertyFactory.resources
                    .getString(R.string.company_detail_risk_assessment_date)
                    .format(formatDate(it))
            )
        } ?: OptionalAbsent,
        evaluationUser = when (riskAssessmentInfo.evaluationStatus) {
            // For these two statuses no evaluator row is produced, whatever evaluateUser or
            // isAutoEvaluated hold.
            EvaluationStatus.RISK_UNIDENTIFIED,
            EvaluationStatus.RISK_IDENTIFIED,
            -> OptionalAbsent
            // For these two statuses an evaluator is always produced, in priority order: a present
            // user wins, then the auto flag, then the removed-user label.
            EvaluationStatus.TRADABLE,
            EvaluationStatus.UNTRADABLE,
            -> {
                // Checked before the user, so a null isAutoEvaluated throws
                // IllegalArgumentException here even when evaluateUser is present.
                val isAutoEvaluated = requireNotNull(riskAssessmentInfo.isAutoEvaluated)
                val user = riskAssessmentInfo.evaluateUser
                OptionalSome(
                    if (user != null) {
                        // ユーザーが存在する場合
                        val userName = if (user.udepartmentName == null) {
                            user.userName
                        } else {
                            // With a department, the pattern gets two arguments, userName then
                            // udepartmentName; without one, the plain userName is shown.
                            viewPropertyFactory.resources.getString(R.string.company_detail_risk_assessment_evaluate_user_name_and_department_name)
                                .format(user.userName, user.udepartmentName)
                        }
                        // Only this variant carries userId, so only it gives Content something to
                        // link to.
                        EvaluationUser.WithUserInfo(userName, user.userId)
                    } else if (isAutoEvaluated) {
                        // 自動処理による評価の場合
                        EvaluationUser.AutoEvaluated(viewPropertyFactory.resources.getString(R.string.company_detail_risk_assessment_auto_evaluated))
                    } else {
                        //  それ以外（ユーザーが存在せず、有効なユーザーによる評価、つまり削除されたユーザー）の場合
                        EvaluationUser.RemovedUser(viewPropertyFactory.resources.getString(R.string.company_detail_risk_assessment_deleted_user))
                    }
                )
            }
        },
    )

    // The URL click sends its tracker event and then opens the browser. The evaluator click always
    // sends its event but navigates only when evaluateUser is non-null.
    Content(
        modifier = modifier,
        uiState = uiState,
        scrollState = scrollState,
        onClickNavigationBack = onClickNavigationBack,
        onClickUrl = { url ->
            tracker.sendClickEvaluationStatusUrl()
            openWebBrowser(url)
        },
        onClickEvaluateUser = {
            tracker.sendClickEvaluateUser()
            evaluateUser?.let { openUserDetail(it.userId, it.userName, it.udepartmentName) }
        },
    )
}

/**
 * 詳細の制裁情報情報
 *
 * @param modifier Modifier
 * @param uiState UIの状態
 * @param scrollState スクロールの状態
 * @param onClickNavigationBack ナビゲーション > 「戻る」ボタンタップ
 * @param onClickUrl リンクの行をクリック
 * @param onClickEvaluateUser 評価ユーザーをクリック
 */
@Suppress("LongParameterList")
@Composable
fun Content(
    modifier: Modifier,
    uiState: RiskAssessmentDetailViewProperty,
    scrollState: ScrollState,
    onClickNavigationBack: () -> Unit,
    onClickUrl: (url: String) -> Unit,
    onClickEvaluateUser: () -> Unit,
) {
    // Stateless: everything shown comes from uiState, and every interaction is forwarded through
    // the given callbacks.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.company_detail_risk_assessment_title),
                onClickNavigationIcon = onClickNavigationBack,
            )
        },
        backgroundColor = AppColors.Background,
        content = { innerPadding ->
            // 詳細の制裁情報情報の本文
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
            ) {
                // The status card is always shown; the URL is passed on as an Optional for
                // CardUpdate to handle.
                CardUpdate(
                    evaluationStatusText = uiState.evaluationStatusText,
                    evaluationStatusUrl = uiState.evaluationStatusUrl,
                    onClickUrl = onClickUrl,
                )

                Spacer(modifier = Modifier.height(16.dp))

                (uiState.sharedRemarks as? OptionalSome)?.let {
                    // The 16dp spacer sits inside the let block, so with absent remarks both the
                    // text and its gap disappear.
                    Text(text = it.value, style = AppTypography.Body)
                    Spacer(modifier = Modifier.height(16.dp))
                }

                (uiState.evaluateDateTime as? OptionalSome)?.let {
                    // The date is shown in Grey6, set apart from the default body text above it.
                    Text(text = it.value, style = AppTypography.Body.copy(color = AppColors.Grey6))
                    // Only 4dp follows the date, keeping it close to the evaluator row, unlike the
                    // 16dp gaps above.
                    Spacer(modifier = Modifier.height(4.dp))
                }

                (uiState.evaluationUser as? OptionalSome)?.let {
                    // Present only for TRADABLE and UNTRADABLE, as decided in Display.
                    EvaluationUserRow(
                        evaluationUser = it.value,
                        onClickUser = onClickEvaluateUser,
                    )
                }
            }
        },
    )
}
