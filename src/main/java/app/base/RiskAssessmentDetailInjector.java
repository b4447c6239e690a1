/*
 * Declares one method that takes a RiskAssessmentDetailActivity to inject.
 */
package app.base;

import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity;

public interface RiskAssessmentDetailInjector {
    void inject(RiskAssessmentDetailActivity activity);
}
