package app.di4;

import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity;
import dagger.android.AndroidInjector;

public final class CompanyFamiliarUsersInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CompanyFamiliarUsersInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // The Companion is passed as the module, together with the cast activity.
        return new CompanyFamiliarUsersActivityInjector(component, CompanyFamiliarUsersActivity.Companion, (CompanyFamiliarUsersActivity) instance);
    }
}
