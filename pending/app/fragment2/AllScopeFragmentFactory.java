/*
 * Builds the fragment handed out for the CompanyQuery.All scope. Callers receive it as Object and
 * must cast it to Fragment.
 */
package app.fragment2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import app.screens.SolbeRexTabFragment;
import search.CompanyQuery;

/**
 * Each call builds a new SolbeRexTabFragment whose "PARAM_SCOPE" argument is
 * CompanyQuery.All.
 */
public final class AllScopeFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        CompanyQuery searchQuery = CompanyQuery.All;
        Fragment fragment = new SolbeRexTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_SCOPE", searchQuery);
        // The arguments are set before the fragment is returned, so they are present when it is
        // first created.
        fragment.setArguments(bundle);
        return fragment;
    }
}
