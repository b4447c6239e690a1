package com.welrerio.feature.riskassessmentdetail

import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import com.welrerio.domain.entity.RiskAssessmentInfo

/**
 * Shows the risk assessment in the "KEY_ASSESSMENT_INFO" extra.
 */
class RiskAssessmentDetailActivity : BaseActivity() {

    val assessmentInfo: RiskAssessmentInfo? get() = intent.getSerializableExtra(KEY_ASSESSMENT_INFO) as? RiskAssessmentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = assessmentInfo?.toString().orEmpty() })
    }

    companion object {
        const val KEY_ASSESSMENT_INFO = "KEY_ASSESSMENT_INFO"
    }
}
