/*
 * Wraps one of three deferred callbacks behind a single no-argument invoke, chosen by kind. The
 * target and source fields are untyped, and each branch casts them to the types it expects, so a
 * kind paired with the wrong objects fails with a ClassCastException when invoked. Every branch
 * returns Unit.
 */
package app.companydetail2;

import app.analytics.event.MixpanelTracker;
import app.analytics.event.TrackingEvent;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexAdapter;
import app.companydetail.ui.CompanyDetailState;
import kotlin.jvm.functions.Function1;
import functions.ZeroArgFunction;
import java.util.Map;
import kotlin.Unit;
import app.navigation2.ValueHolder;
import org.json.JSONObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class DeferredAction implements ZeroArgFunction {
    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * The constructor takes target before kind, unlike the field order, so callers must pass
     * (target, kind, source).
     */
    public DeferredAction(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // kind 0 passes the shown company on, kind 1 sends a tracking event, anything else forwards a selected value
        switch (kind) {
            case 0: {
                CompanyId companyId = ((CompanyDetailState.ContentShown) source).companyId;
                ((Function1) target).invoke(companyId);
                return Unit.INSTANCE;
            }
            case 1: {
                TrackingEvent event = (TrackingEvent) target;
                Map<String, String> params = event.getProperties();
                // An empty property map becomes null, so the event is tracked with no properties
                // object. For example, an event with {} reaches track(key, null).
                if (params.isEmpty()) {
                    params = null;
                }
                MixpanelTracker tracker = (MixpanelTracker) source;
                MixpanelAPI client = tracker.mixpanel;
                String str = event.getKey();
                // Nothing is tracked for an opted-out user, because this check comes before either
                // track call.
                if (client.hasOptedOutTracking()) {
                    return Unit.INSTANCE;
                }
                if (params == null) {
                    client.track(str, null);
                } else {
                    try {
                        // If building the JSON object throws a NullPointerException, the exception
                        // is swallowed and this event is not tracked.
                        client.track(str, new JSONObject(params));
                    } catch (NullPointerException unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SolbeRexAdapter adapter = (SolbeRexAdapter) target;
                ValueHolder value = (ValueHolder) source;
                adapter.recentsListener.onItemSelected(value);
                return Unit.INSTANCE;
            }
        }
    }
}
