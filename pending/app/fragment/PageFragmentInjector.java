package app.fragment;

/**
 * Cast target for the component in InjectableFragment when kind is 1.
 */
public interface PageFragmentInjector {
    void inject(PageFragment fragment);
}
