/*
 * Maps its caseId onto a CompanyInfoOrSettingInjector. A caseId of 0 stays 0, and every other
 * value becomes 1.
 */
package app.di4;

import dagger.android.AndroidInjector;

public final class CompanyInfoOrSettingFactory implements AndroidInjector.Factory {
    public final int caseId;
    public final AppComponent component;

    public CompanyInfoOrSettingFactory(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.caseId) {
            case 0:
                // The instance is neither passed on nor cast here. Its type is checked only when
                // the injector's inject casts it.
                return new CompanyInfoOrSettingInjector(this.component, 0);
            default:
                return new CompanyInfoOrSettingInjector(this.component, 1);
        }
    }
}
