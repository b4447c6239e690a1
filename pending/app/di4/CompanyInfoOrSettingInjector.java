/*
 * Injects a CompanyInformationActivity when caseId is 0, or an OutgoingCallSettingDialog for any
 * other caseId. The caseId must match the instance later passed to inject, because each branch
 * casts without checking. The activity branch sets six fields from the component, while the dialog
 * gets only its androidInjector.
 */
package app.di4;

import app.companyinfo2.CompanyInfoStringResolver;
import app.location.LocaleSetting;
import com.welrerio.feature.companydetail.CompanyInformationActivity;
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingDialog;
import dagger.android.AndroidInjector;

public final class CompanyInfoOrSettingInjector implements AndroidInjector {
    public final int caseId;
    public final AppComponent component;

    public CompanyInfoOrSettingInjector(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        switch (this.caseId) {
            case 0: {
                CompanyInformationActivity target = (CompanyInformationActivity) instance;
                target.androidInjector = this.component.createDispatchingInjector();
                target.companyStore = this.component.callSettingsRepositoryProvider.get();
                target.dataStore = this.component.meRepositoryProvider.get();
                // The resolver is built new on each inject and wraps the component's context
                // binding.
                target.viewModelProvider = new CompanyInfoStringResolver(this.component.contextProvider.get());
                // contextHolder takes the result of LocaleSetting.INSTANCE.invoke(0), the same
                // call other injectors in this package use for their locale fields.
                target.contextHolder = LocaleSetting.INSTANCE.invoke(0);
                target.tracker = AppComponent.getActionDispatcher(this.component);
                return;
            }
            default:
                ((OutgoingCallSettingDialog) instance).androidInjector = this.component.createDispatchingInjector();
                return;
        }
    }
}
