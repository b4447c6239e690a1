package app.di4;

import quatavan.models.CompanyLatestPersonnelNewsFragment;
import dagger.android.AndroidInjector;

/**
 * Returns a CompanyLatestPersonnelNewsFragmentInjector with the Companion as the module. Arguments other than
 * CompanyLatestPersonnelNewsFragment throw ClassCastException.
 */
public final class ItemInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ItemInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        CompanyLatestPersonnelNewsFragment fragment = (CompanyLatestPersonnelNewsFragment) obj;
        return new CompanyLatestPersonnelNewsFragmentInjector(this.component, CompanyLatestPersonnelNewsFragment.Companion, fragment);
    }
}
