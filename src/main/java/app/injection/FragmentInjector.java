/*
 * Kind 0 of InjectableFragment uses this; instanceof picks the overload.
 */
package app.injection;

public interface FragmentInjector {
    void inject(FinanceInfoFragment fragment);

    void inject(app.detail.AnalysisReportFragment fragment);
}
