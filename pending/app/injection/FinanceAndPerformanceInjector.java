package app.injection;

import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity;

/**
 * Cast target for B() when ActivityContextListener with index 0 injects a
 * FinanceAndPerformanceActivity.
 */
public interface FinanceAndPerformanceInjector {
    void injectFinanceAndPerformanceActivity(FinanceAndPerformanceActivity activity);
}
