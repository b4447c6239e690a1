package com.welrerio.feature.riskassessmentdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.base.RiskDetailNavigator
import app.evaluation.ResourceHolder
import app.listeners2.DeferredAction
import app.telvavia.model.IntentFactory
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.tracking.Tracker
import base.BaseActivity
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.SwitchActionFunction
import company.riskassessment.Display

/**
 * Shows the risk assessment in the "KEY_ASSESSMENT_INFO" extra (`Display`): its status with the link to its page,
 * the shared remarks, the date and who evaluated it, whose name opens the user's detail.
 */
class RiskAssessmentDetailActivity : BaseActivity() {

    /** Opens the user detail screen of a person named in the assessment. */
    lateinit var legacyModuleRouter: IntentFactory

    lateinit var tracker: Tracker

    lateinit var riskAssessmentResources: ResourceHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assessmentInfo = DeferredAction(3, this)() as RiskAssessmentInfo
        setContent {
            AppTheme {
                Display(
                    modifier = Modifier,
                    tracker = tracker,
                    riskAssessmentInfo = assessmentInfo,
                    viewPropertyFactory = riskAssessmentResources,
                    onClickNavigationBack = { SwitchActionFunction(6, this)() },
                    openWebBrowser = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
                    openUserDetail = RiskDetailNavigator(this),
                )
            }
        }
    }
}
