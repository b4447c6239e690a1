package com.welrerio.feature.riskassessmentdetail

import android.os.Bundle
import android.widget.TextView
import app.telvavia.model.IntentFactory
import base.BaseActivity
import com.welrerio.domain.entity.RiskAssessmentInfo

/**
 * Shows the risk assessment in the "KEY_ASSESSMENT_INFO" extra.
 */
class RiskAssessmentDetailActivity : BaseActivity() {

    /** Opens the user detail screen of a person named in the assessment. */
    lateinit var legacyModuleRouter: IntentFactory

    val assessmentInfo: RiskAssessmentInfo? get() = intent.getSerializableExtra(KEY_ASSESSMENT_INFO) as? RiskAssessmentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = assessmentInfo?.toString().orEmpty() })
    }

    companion object {
        const val KEY_ASSESSMENT_INFO = "KEY_ASSESSMENT_INFO"
    }
}
