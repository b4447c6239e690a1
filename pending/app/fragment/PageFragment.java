package app.fragment;

import app.injection.InjectableFragment;

/**
 * The injectable fragment of kind 1: its component injects it through PageFragmentInjector.
 */
public abstract class PageFragment extends InjectableFragment {
    protected PageFragment() {
        super(1);
    }
}
