/*
 * Sets the risk assessment screen's four fields from the AppComponent. The untyped inject casts
 * its argument and hands off to the typed one, so both entry points fill the same fields in the
 * same order.
 */
package app.di4

import app.base.RiskAssessmentDetailInjector
import app.evaluation.ResourceHolder
import app.tracking.Tracker
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import dagger.android.AndroidInjector

/** Injects the risk assessment screen: the router to a user's detail, its tracker and its resources. */
class RiskAssessmentDetailActivityInjector(val component: AppComponent) : AndroidInjector<Any>, RiskAssessmentDetailInjector {

    /**
     * Anything other than a RiskAssessmentDetailActivity fails here with a ClassCastException
     * before any field is set.
     */
    override fun inject(instance: Any) = inject(instance as RiskAssessmentDetailActivity)

    override fun inject(activity: RiskAssessmentDetailActivity) {
        activity.androidInjector = component.createDispatchingInjector()
        activity.legacyModuleRouter = AppComponent.legacyModuleRouter(component)
        activity.tracker = Tracker(AppComponent.getActionDispatcher(component))
        activity.riskAssessmentResources = ResourceHolder(activity.resources)
    }
}
