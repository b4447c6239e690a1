/*
 * Runs one-time dependency injection for an activity, choosing the injector by injectorId: 0 for a
 * department search result activity, 1 for a risk assessment detail activity, and any other value
 * for a news dispatcher activity. Each branch gets the injector from the activity's B() and is
 * guarded by the activity's injected flag. InjectableBaseActivity registers it with id 0 from its
 * constructor.
 */
package app.dalvivel.listeners;

import app.base.InjectedActivity;
import app.base.RiskAssessmentDetailInjector;
import app.newsdetail.listeners.NewsDispatcherInjector;

import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity;
import com.welrerio.feature.newsdetail.NewsDispatcherActivity;
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity;

public final class ActivityInjectionListener implements  d.b_2 {
    public final  h.e_2 activity;
    public final int injectorId;

    @Override
    public final void a(b.j_2 host) {
        switch(this.injectorId) {
            case 0: {
                // The activity's runtime type must match its id; otherwise this cast, or the
                // matching ones below, throws ClassCastException.
                InjectableBaseActivity activity = (InjectableBaseActivity)this.activity;
                // The flag is set before the inject call, so a repeat callback returns without
                // injecting again.
                if(!(activity).injected) {
                    (activity).injected = true;
                    ((DepartmentSearchResultInjector)activity.B()).injectDepartmentSearchResult(((DepartmentSearchResultActivity)activity));
                }

                break;
            }
            case 1: {
                InjectedActivity activity = (InjectedActivity)this.activity;
                if(!(activity).injected) {
                    (activity).injected = true;
                    ((RiskAssessmentDetailInjector)activity.B()).inject(((RiskAssessmentDetailActivity)activity));
                }

                break;
            }
            default: {
                app.newsdetail.listeners.InjectableNewsActivity activity = (app.newsdetail.listeners.InjectableNewsActivity)this.activity;
                if(!(activity).injected) {
                    (activity).injected = true;
                    ((NewsDispatcherInjector)activity.B()).injectNewsDispatcher(((NewsDispatcherActivity)activity));
                }
            }
        }
    }

    public ActivityInjectionListener( h.e_2 activity, int injectorId) {
        super();
        this.injectorId = injectorId;
        this.activity = activity;
    }
}
