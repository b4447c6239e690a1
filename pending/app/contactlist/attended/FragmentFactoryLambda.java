/*
 * Produces one of four fixed results chosen by kind. The last is a freshly built tab fragment
 * scoped to the MyData company query.
 */
package app.contactlist.attended;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.event.ScreenContext;
import search.CompanyQuery;
import app.screens.SolbeRexTabFragment;

/**
 * The return type depends on kind: Unit, a ScreenContext, null, or a new Fragment. Callers
 * must cast to match.
 */
public final class FragmentFactoryLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public FragmentFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 need no state. Every other value builds a new fragment, so each call in
        // that case returns a separate instance.
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return ScreenContext.MessageMentionedIxraRix;
            case 2:
                return null;
            default:
                CompanyQuery companyQuery = CompanyQuery.MyData;
                Fragment solbeRexTabFragment = new SolbeRexTabFragment();
                Bundle bundle = new Bundle();
                // The scope is stored as a Serializable under the PARAM_SCOPE key, so the fragment
                // finds it only under that same key.
                bundle.putSerializable("PARAM_SCOPE", companyQuery);
                solbeRexTabFragment.setArguments(bundle);
                return solbeRexTabFragment;
        }
    }
}
